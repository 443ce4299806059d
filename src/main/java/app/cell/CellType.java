package app.cell;

import java.util.HashMap;
import java.util.Map;

/**
 * A type of cell, with a registry for each key that asks for one.
 */
public class CellType {
    private final Map<Object, Registry> registries = new HashMap<>();

    public Registry lookup(Object key) {
        // Each key gets one registry, made on first lookup and kept after.
        return registries.computeIfAbsent(key, k -> new Registry());
    }
}
