package core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What chunk steps share: a mode, values by key, and markers set on targets.
 */
public class Context {
    private final Object mode;
    private final Map<Object, Object> values = new HashMap<>();
    private final Map<Object, List<Marker>> markers = new HashMap<>();

    public Context(Object mode) {
        this.mode = mode;
    }

    public Object getMode() {
        return mode;
    }

    public void put(Object key, Object value) {
        // A later put under the same key replaces the earlier value.
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public void mark(Object target, Marker marker) {
        // Markers build up per target in the order set; marking the same marker twice keeps both.
        markers.computeIfAbsent(target, t -> new ArrayList<>()).add(marker);
    }

    /**
     * The markers set on the target in the order they were set, or null when it has none.
     */
    public Marker[] markers(Object target) {
        List<Marker> list = markers.get(target);
        // A fresh array on each call, so changing it leaves the stored markers untouched.
        return list == null ? null : list.toArray(new Marker[0]);
    }
}
