package app.binding;

import java.beans.PropertyChangeListener;

/**
 * A source of property events that takes back a listener's event.
 */
public interface BindingSource {
    /**
     * The listener is passed in, and the event goes back to it.
     */
    void notifyBinding(PropertyChangeListener listener);
}
