package app.sort;

import java.util.Comparator;

final class FloatArrayComparators {

    public static final byte SORT_ORDER = 1;

    static final class FloatArrayHolder implements Comparator
    {
        private final float[] values;
    }

    // Orders items by ascending float sort key.
    static final class KeyComparator implements Comparator
    {
        @Override
        public int compare(Object o1, Object o2)    {
            // Both arguments must be FloatKeys.Item, or the cast throws ClassCastException.
            float diff = sortKey((FloatKeys.Item) o1) - sortKey((FloatKeys.Item) o2);
            // A NaN difference, from a NaN key or two same-signed infinite keys, returns 0, so
            // those items count as equal.
            return diff < 0.0F ? -1 : diff > 0.0F ? 1 : 0;
        }
    }

}
