/*
 * Keeps Parameter items in the order they are added, duplicates included, and keeps named
 * attributes in a map, where setting the same name again replaces its value.
 */
package app.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.option.Parameter;

/**
 * Options shown together, with attributes such as the group's title.
 */
public class OptionGroup {
    private final Map<String, Object> attributes = new HashMap<>();
    private final List<Parameter> items = new ArrayList<>();

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void addItem(Parameter item) {
        items.add(item);
    }
}
