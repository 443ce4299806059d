package base.util;

import app.cache.Deduper;

/**
 * A deduper whose values come from get alone.
 */
public abstract class DeduperAdapter extends Deduper {
    /**
     * Abstract, so every concrete subclass must implement it.
     */
    public abstract Object get(Object key);
}
