/*
 * Maps each group to one value in a hash map. Storing again for the same group replaces the value,
 * and an unknown group gives null.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * What is stored for each group.
 */
public class GroupItems {
    private final Map<Group, Object> items = new HashMap<>();

    public Object get(Group group) {
        return items.get(group);
    }

    public void store(Group group, Object value) {
        items.put(group, value);
    }
}
