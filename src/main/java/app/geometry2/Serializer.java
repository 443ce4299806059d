package app.geometry2;

import java.io.IOException;

/**
 * This interface defines a mechanism for writing object data to an output.
 */
public interface Serializer {
  /**
   * Writes some data for the specified object to the given output.
   * @throws IOException if the data cannot be serialized
   */
  void write(Object obj, Output output) throws IOException;
}
