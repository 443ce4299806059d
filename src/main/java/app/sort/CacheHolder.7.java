package app.sort;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

class CacheHolder extends Base implements Sortable {
    private static final class ActionStepC {

        private static final byte flag = 1;

        // ORs together the flags of every entry found for the key and caches the result in the map.
        private int index(Model.Entry.Key key, Map map, Index source) {
            boolean done = Config.earlyExit;
            Object cached = map.get(key);
            Object object;
            // Only a miss computes; a key with no matching entries still caches 0, so later calls
            // skip the lookup.
            if (cached == null) {
                int result = 0;
                Cursor items = source.find(key).cursor();
                while (items.hasCurrent()) {
                    Model.Entry.Key value = toKey(items.current());
                    object = value;
                    if (done) {
                        return (Integer) object;
                    }
                    // Null keys from the cursor add no flags to the result.
                    if (object != null) {
                        result |= infoOf(value).flags;
                    }
                    items.next();
                    if (done) {
                        break;
                    }
                }
                // Storing the result means entries added to the source later are not reflected for
                // this key.
                cached = new Integer(result);
                map.put(key, cached);
            }
            object = cached;
            return (Integer) object;
        }
    }

    /**
     * Read-only iterator over a Sequence that yields each element's value, not the element itself.
     */
    private static final class SequenceIterator implements Iterator {
        private final Sequence items;
        private int index;
        SequenceIterator(Sequence items) {
            this.items = items;
            index = 0;
        }

        public boolean hasNext() {
            // The size is read on every call, so it reflects the sequence's current length.
            return (index < items.size());
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The index advances only after a successful bounds check, so a failed call leaves the
            // position unchanged.
            return items.get(index++).value();
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Iterates the given array directly, without copying it; null elements are returned as they
     * are.
     */
    private static final class ArrayIterator implements Iterator {
        private final Object[] items;
        private int index;
        ArrayIterator(Object[] items) {
            this.items = items;

            index = 0;
        }

        public boolean hasNext() {
            return (index < items.length);
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return items[index++];
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
