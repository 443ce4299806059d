package core.util;

import core.data.KeyedValues;

/**
 * Value sources made from a value.
 */
public final class ValueSources {
    private ValueSources() {
    }

    // Tells true for every key when the value is Boolean.TRUE, else false.
    public static KeyedValues constant(Object value) {
        // Computed once; Boolean.TRUE.equals is false for null and for any non-Boolean value.
        boolean bool = Boolean.TRUE.equals(value);
        return key -> bool;
    }
}
