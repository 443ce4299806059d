/*
 * Defines an event carrying only its source; EventObject rejects a null source.
 */
package app.layout3;

import java.util.EventObject;

public class NodeEvent extends EventObject {
  public NodeEvent(Object source) {
    super(source);
  }
}
