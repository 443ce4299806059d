package core.util;

import graph.base.DataProvider;
import graph.util.DataProviderAdapter;

/**
 * Data providers made from a value or from another provider.
 */
public final class Providers {
    private Providers() {
    }

    /**
     * Returns a provider that gives the value for every key.
     */
    public static DataProvider constant(Object value) {
        return new DataProviderAdapter() {
            public Object get(Object key) {
                // The key is ignored, so every key, including null, gives the value captured here.
                return value;
            }
        };
    }

    /**
     * Returns a provider that reads through the given one.
     */
    public static DataProvider wrap(DataProvider provider) {
        // Every read goes to the given provider at that moment, so its later changes show through.
        return new DataProvider() {
            public Object get(Object key) {
                return provider.get(key);
            }

            // The typed getters forward directly instead of converting what get returns.
            public int getInt(Object key) {
                return provider.getInt(key);
            }

            public double getDouble(Object key) {
                return provider.getDouble(key);
            }

            public boolean getBool(Object key) {
                return provider.getBool(key);
            }
        };
    }
}
