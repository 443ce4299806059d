package app.pool;

import app.option.Parameter;
import app.option.ParameterSet;

/**
 * The option handler of a layout module, with typed adders and getters.
 */
public class PathSubdivider extends ParameterSet {

    public PathSubdivider(String name) {
        super(name);
    }

    public Parameter addBoolean(String name, boolean value) {
        return addParameter(name, value);
    }

    public Parameter addInt(String name, int value, int min, int max) {
        return addParameter(name, value, min, max);
    }

    public int getInt(String name) {
        return (int) getNumber(name);
    }

    private final java.util.Map<String, Object> properties = new java.util.HashMap<>();

    // A property is set apart from the options; one never set reads as null.
    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
