package graph.view;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The features registered for view objects, looked up by the object and the type of the feature.
 */
public final class ViewRegistry {
    private static final ViewRegistry INSTANCE = new ViewRegistry();

    /**
     * Weak keys compared by equals: an object's features go once nothing else holds the object.
     */
    private final Map<Object, Map<Class, Object>> features = new WeakHashMap<>();

    private ViewRegistry() {
    }

    public static ViewRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object object, Class type, Object feature) {
        // A second feature of the same type replaces the first.
        features.computeIfAbsent(object, o -> new HashMap<>()).put(type, feature);
    }

    /**
     * Returns the feature of the given type registered for the object, or null.
     */
    public Object lookup(Object object, Class type) {
        Map<Class, Object> registered = features.get(object);
        return registered == null ? null : registered.get(type);
    }
}
