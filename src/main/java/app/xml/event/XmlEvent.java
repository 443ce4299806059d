package app.xml.event;

import java.util.EventObject;

/**
 * An event that an XML listener handles.
 */
@SuppressWarnings("serial")
public class XmlEvent extends EventObject {
    public XmlEvent(Object source) {
        // A null source makes EventObject throw IllegalArgumentException.
        super(source);
    }
}
