package lib.util;

import java.util.Map;

import lib.collect.ObjectMap;

public final class Maps {
    private Maps() {
    }

    /**
     * Returns an object map that writes through to the given map.
     */
    public static ObjectMap wrap(Map<Object, Object> map) {
        // The reference keeps the map itself, so every put writes straight through and returns the
        // old value or null.
        return map::put;
    }
}
