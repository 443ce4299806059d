/*
 * A single callback that takes one PropertyEvent for each property change.
 */
package app.model;

public interface PropertyListener {
    void propertyChanged(PropertyEvent e);
}
