package store.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The index of each key; a key without one reads as 0.
 */
public class IndexMap {
    private final Map<Key, Integer> indices = new HashMap<>();

    public int getInt(Key key) {
        Integer index = indices.get(key);
        // A missing key reads as 0, the same as a key set to 0.
        return index == null ? 0 : index;
    }

    public void setInt(Key key, int index) {
        indices.put(key, index);
    }
}
