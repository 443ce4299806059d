package app.cell;

import java.util.HashMap;
import java.util.Map;

import core.Model;

/**
 * Holds entries by key.
 */
public class Registry {
    private final Map<Object, Object> entries = new HashMap<>();

    public Object get(Object key) {
        // A missing key and a key stored with null both give null.
        return entries.get(key);
    }

    public Object lookup(Object key) {
        return get(key);
    }

    public void store(Object key, Object value) {
        entries.put(key, value);
    }

    // Makes a new entry for the caller to store.
    public Model.Entry createEntry() {
        // The entry is not stored here; the caller passes it to store.
        return new Model.Entry();
    }

    /**
     * An entry that a cell decodes to.
     */
    public static class Entry {
    }
}
