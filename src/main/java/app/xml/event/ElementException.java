package app.xml.event;

import app.xml.XmlException;

/**
 * Element exception.
 */
public class ElementException extends XmlException {
  /**
   * Create a new exception instance.
   */
  public ElementException() {
    // Without a message, getMessage follows whatever the XmlException constructor does.
    super();
  }

  /**
   * Create a new exception instance.
   * 
   * @param message the exception description
   */
  public ElementException(String message) {
    super(message);
  }

  /**
   * Create a new exception instance.
   * 
   * @param message the exception description
   * @param cause the exception cause
   */
  public ElementException(String message, Exception cause) {
    // The cause is kept for the exception chain so the underlying failure stays visible.
    super(message, cause);
  }
}
