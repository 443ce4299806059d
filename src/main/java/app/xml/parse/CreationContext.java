package app.xml.parse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The creation properties of the element being read, and the containers it is read in, innermost
 * first: the graph that holds it, then for a nested graph the node that holds that graph, and so
 * on outward.
 */
public class CreationContext implements PropertyMap {
    private final Map<String, Object> properties = new HashMap<>();
    private final List<Object> containers = new ArrayList<>();

    /**
     * The containers are copied into this context's own list, so later changes to the given
     * collection do not show here.
     */
    public CreationContext(Collection<?> containers) {
        this.containers.addAll(containers);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public boolean hasProperty(String key) {
        // This tells a key set to null apart from an absent key, which get cannot do.
        return properties.containsKey(key);
    }

    public Object get(String key) {
        return properties.get(key);
    }

    public Collection getContainers() {
        return containers;
    }
}
