package app.xml.event;

import java.util.EventObject;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An element event object.
 */
public final class ElementEvent extends EventObject {
  /** the event name */
  private final EventName name;

  /** the element */
  private final Element element;

  /** the listener list */
  private final List listeners;

  /** whether the event has been consumed */
  private boolean consumed;

  /**
   * Constructor.
   * 
   * @param source the object on which the Event initially occurred
   * @param name the event name
   * @param element the element
   * @param listeners the listener list
   */
  public ElementEvent(Object source, EventName name, Element element, List listeners) {
    // The source must not be null; EventObject throws IllegalArgumentException for a null source.
    super(source);
    this.name = name;
    this.element = element;
    // The list is kept by reference, not copied, so handlers added through addListener land in the
    // caller's own list.
    this.listeners = listeners;
  }

  /**
   * Add a handler to the listener list and mark the event as consumed.
   * 
   * @param listener the handler to be added
   */
  public void addListener(ElementHandler listener) {
    // Adding any handler consumes the event; there is no way to register one and leave the event
    // unconsumed except by calling setConsumed(false) afterwards.
    setConsumed(true);
    listeners.add(listener);
  }

  /**
   * Get the element.
   * 
   * @return the element
   */
  public Element getElement() {
    return element;
  }

  /**
   * Check whether the event has been consumed.
   * 
   * @return <code>true</code> if the event have been consumed
   */
  public boolean isConsumed() {
    return consumed;
  }

  /**
   * Set whether the event have been consumed.
   * 
   * @param consumed <code>true</code> if the event have been consumed,
   * <code>false</code> otherwise
   */
  public void setConsumed(boolean consumed) {
    this.consumed = consumed;
  }

  /**
   * The event name.
   *
   * @return the event name
   */
  public EventName getName() {
    return name;
  }
}
