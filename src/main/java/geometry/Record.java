package geometry;

import java.util.ArrayList;
import java.util.List;

import app.model.Element;
import layout.ConnectionManager;

/**
 * The index of written elements, as a list of entries.
 */
public class Record {
    private final List<Entry> list = new ArrayList<>();

    public List<Entry> getList() {
        // The live list; callers add entries to it directly.
        return list;
    }

    // The text the manager gives for the element; where it gives none, the element's own.
    public String getText(Element element, String text, ConnectionManager manager) {
        // A null text gives the element's string form, and a null element then gives "null".
        return text != null ? text : String.valueOf(element);
    }
}
