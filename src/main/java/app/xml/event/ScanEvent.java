package app.xml.event;

import java.util.EventObject;

/**
 * An event of a scan over XML elements.
 */
@SuppressWarnings("serial")
public class ScanEvent extends EventObject {
    public ScanEvent(Object source) {
        // A null source makes EventObject throw IllegalArgumentException.
        super(source);
    }
}
