package graph.util;

import graph.base.DataProvider;

/**
 * A data provider whose typed getters read the value that get gives; subclasses override the
 * getters they serve.
 */
public class DataProviderAdapter implements DataProvider {
    public Object get(Object key) {
        return null;
    }

    public int getInt(Object key) {
        Object value = get(key);
        // Non-numbers and null give 0; a Double of 2.7 gives 2, as intValue truncates.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(Object key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public boolean getBool(Object key) {
        // Only Boolean.TRUE gives true; null or any other value gives false.
        return Boolean.TRUE.equals(get(key));
    }
}
