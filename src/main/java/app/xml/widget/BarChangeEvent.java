package app.xml.widget;

import java.util.EventObject;

/**
 * Tells that a bar has changed.
 */
@SuppressWarnings("serial")
public class BarChangeEvent extends EventObject {
    public BarChangeEvent(Object source) {
        // EventObject throws IllegalArgumentException for a null source, so every event needs a
        // non-null source.
        super(source);
    }
}
