/*
 * Keeps entries by key in a hash map, one entry per key.
 */
package app.sort.integration;

import java.util.HashMap;
import java.util.Map;

import shared.model.Key;

/**
 * Entries by key.
 */
public class Lookup {
    private final Map<Key, Entry> entries = new HashMap<>();

    public void put(Key key, Entry entry) {
        entries.put(key, entry);
    }

    /**
     * Null when no entry was put under the key.
     */
    public Entry find(Key key) {
        return entries.get(key);
    }
}
