package app.layout;

import java.util.Collection;

import core.cache.Deduper;
import core.data.Item;

final class Sessions {
    private Sessions() {
    }

    /**
     * Reads items of a cache until it is recycled.
     */
    static class Session {
        /**
         * This is not final because recycle() sets it to null. No read may be made after that.
         */
        private Deduper cache;

        Session(Deduper cache) {
            this.cache = cache;
        }

        // A box without cached state has nothing to read.
        static boolean shouldSkip(Deduper cache) {
            return cache == null;
        }

        boolean isEnabled(Item item) {
            // Every read goes through cache, so call these only before recycle().
            return cache.isEnabled(item);
        }

        Collection getChildren(Item item) {
            return cache.getChildren(item);
        }

        Object getValue(Item item) {
            return cache.getValue(item);
        }

        Object getDefaultValue() {
            return cache.getDefaultValue();
        }

        // Values go into the slots as they are.
        Object convert(Object value) {
            return value;
        }

        void recycle() {
            cache = null;
        }
    }
}
