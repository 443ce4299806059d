package app.chain;

import core.key.Key;
import java.util.HashMap;
import java.util.Map;

/**
 * A deduper on a hash map; a key without a value reads as 0. It stands under a key of its own,
 * which getValue gives.
 */
class DefaultDeduper implements Deduper {
    private final Map<Key, Integer> values = new HashMap<>();
    private final Key key = new Key();

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public boolean contains(Key key) {
        return values.containsKey(key);
    }

    public void put(Key key, int value) {
        values.put(key, value);
    }

    // A new key holding the value of this deduper's own key.
    public Key copy() {
        Key copy = new Key();
        // The copy takes the current count of this deduper's own key, 0 if it was never set.
        values.put(copy, size(key));
        return copy;
    }

    public Key getValue() {
        return key;
    }

    public void add(Key key, int offset) {
        // An absent key counts as 0, so add(k, 3) on a new key stores 3.
        values.put(key, size(key) + offset);
    }

    public void clear() {
        values.clear();
    }

    public int size(Key key) {
        return values.getOrDefault(key, 0);
    }

    public void close() {
        // Same as clear: every value goes, and the own key reads 0 again.
        values.clear();
    }
}
