/*
 * Extends Channel with a close operation that is handed a BufferedStringWriter.
 */
package app.bradelor;

import app.core.Channel;

public interface ConnectionManager extends Channel {
  void close(BufferedStringWriter writer);
}
