/*
 * Holds named boolean options in the order they were first added. Only addBoolean creates a name;
 * setBoolean and getBoolean throw IllegalArgumentException, naming the list's id, for a name never
 * added.
 */
package app.export.graphml.support;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of a module, by name.
 */
public class ParameterList {
    private final String id;
    private final Map<String, Boolean> values = new LinkedHashMap<>();

    public ParameterList(String id) {
        this.id = id;
    }

    /**
     * Adding a name that already exists replaces its value and keeps its original position.
     */
    public void addBoolean(String name, boolean value) {
        values.put(name, value);
    }

    public void setBoolean(String name, boolean value) {
        if (!values.containsKey(name)) {
            throw new IllegalArgumentException("No option " + name + " in " + id);
        }
        values.put(name, value);
    }

    public boolean getBoolean(String name) {
        Boolean value = values.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No option " + name + " in " + id);
        }
        return value;
    }
}
