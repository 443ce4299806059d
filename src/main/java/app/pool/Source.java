package app.pool;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds targets under keys, one of which is selected.
 */
public class Source {
    private final Map<Object, Target> targets = new HashMap<>();
    private Object selected;

    public void attach(Object key, Target target) {
        // A second target under the same key replaces the first.
        targets.put(key, target);
    }

    public void select(Object key) {
        // The key need not have a target yet; it is looked up on each read.
        selected = key;
    }

    // The target under the selected key, or null.
    public Target getSelected() {
        return targets.get(selected);
    }
}
