package sort;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.data.Source;
import core.keys.Key;

/**
 * The registered keys with the source and order each is bound to; refresh orders the bound keys
 * and marks the registry clean.
 */
class KeyRegistry {
    private final Map<Key, Object[]> bindings = new LinkedHashMap<>();
    private final List<Key> ordered = new ArrayList<>();
    private boolean dirty;

    void register(Key key) {
        // Registering again keeps an existing binding and leaves dirty alone.
        if (!bindings.containsKey(key)) {
            // A null value marks a key registered but not yet bound.
            bindings.put(key, null);
            dirty = true;
        }
    }

    void bind(Source source, Key key, int order) {
        bindings.put(key, new Object[] {source, order});
        dirty = true;
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    void refresh() {
        ordered.clear();
        for (Map.Entry<Key, Object[]> e : bindings.entrySet()) {
            // Unbound keys, those with a null value, are left out of the order.
            if (e.getValue() != null) {
                ordered.add(e.getKey());
            }
        }
        // Sorts by bound order; keys with equal orders keep insertion order, since the list sort
        // is stable.
        ordered.sort((a, b) -> (Integer) bindings.get(a)[1] - (Integer) bindings.get(b)[1]);
        dirty = false;
    }
}
