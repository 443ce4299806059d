package geometry;

import java.util.HashMap;
import java.util.Map;

/**
 * An entry of a record: a label, a title and an id, with named values.
 */
public class Entry {
    final String label;
    final String title;
    final int id;
    final Map<String, Object> values = new HashMap<>();

    public Entry(String label, String title, int id) {
        this.label = label;
        this.title = title;
        this.id = id;
    }

    public void put(String key, Object value) {
        // A repeated key replaces the earlier value. HashMap allows null keys and values.
        values.put(key, value);
    }
}
