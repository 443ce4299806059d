package app.xml.layout;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects read so far by their ids, so that later elements can refer to them.
 */
public class Slot {
    private final Map<String, Object> objects = new HashMap<>();

    public void bind(String id, Object object) {
        // Binding an id again replaces the earlier object, and get returns null for an unbound id.
        objects.put(id, object);
    }

    public Object get(String id) {
        return objects.get(id);
    }
}
