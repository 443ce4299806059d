package app.output;

import java.util.HashMap;
import java.util.Map;

import app.xml.TypedMap;

/**
 * What a write runs with: named properties, and helpers looked up by their type.
 */
public class WriteContext {
    private final Map<String, Object> properties = new HashMap<>();
    private final TypedMap lookup = new TypedMap();

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object lookup(Class type) {
        return lookup.get(type);
    }

    public void register(Class type, Object value) {
        lookup.put(type, value);
    }
}
