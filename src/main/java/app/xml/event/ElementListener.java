package app.xml.event;

import app.xml.XmlException;

import java.util.EventListener;

/**
 * An element listener.
 */
public interface ElementListener extends EventListener {
  /**
   * Process the event.
   * 
   * @param event the event
   */
  public void onEvent(ScanEvent event) throws XmlException;
}
