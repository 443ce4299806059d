/*
 * Receives elements one at a time; Walker.walk calls add in order.
 */
package app.event;

public interface Callback {
    void add(Element element);
}
