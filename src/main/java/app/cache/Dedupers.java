package app.cache;

import base.util.DeduperAdapter;

public final class Dedupers {
    private Dedupers() {
    }

    /**
     * A deduper that gives the same value for every key.
     */
    public static Deduper constant(final Object value) {
        return new DeduperAdapter() {
            public Object get(Object key) {
                // The key is ignored, so every lookup, even for null, gives value.
                return value;
            }
        };
    }
}
