package layout;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.model.Element;
import geometry.WriteContext;

/**
 * Tells, for the elements it is registered for, in which write contexts they are listed and
 * under which label and title.
 */
public class ConnectionManager {
    private static final Map<Element, ConnectionManager> managers = new WeakHashMap<>();

    private final Map<WriteContext, String> labels = new HashMap<>();
    private final Map<WriteContext, String> titles = new HashMap<>();

    public static void register(Element element, ConnectionManager manager) {
        managers.put(element, manager);
    }

    // The manager registered for the element, or null.
    public static ConnectionManager forElement(Element element) {
        return managers.get(element);
    }

    public void put(WriteContext context, String label, String title) {
        labels.put(context, label);
        titles.put(context, title);
    }

    public boolean accepts(WriteContext context) {
        return labels.containsKey(context);
    }

    public String getLabel(WriteContext context) {
        return labels.get(context);
    }

    public String getTitle(WriteContext context) {
        return titles.get(context);
    }
}
