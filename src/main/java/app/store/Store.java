package app.store;

/**
 * Stores keyed by tags.
 */
public class Store {
    /**
     * A store that tells which tags it takes and gives the value put under a tag.
     */
    public abstract static class Item {
        public abstract boolean defined(Object tag);

        /**
         * Goes with defined, which tells whether the store takes the tag.
         */
        public abstract Object get(Object tag);
    }
}
