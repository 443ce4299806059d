package app.sort;

import java.util.Comparator;

final class FloatArrayComparators {

    public static final byte KEY_INDEX = 1;

    /**
     * Orders items by ascending key.
     */
    static final class KeyDifference implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            // Non-Item arguments throw ClassCastException.
            final float lv = getKey((KeyedItems.Item) lhs);
            final float rv = getKey((KeyedItems.Item) rhs);
            final float dv = lv - rv;
            // A NaN key fails both tests and compares equal to everything, so sorts with NaN keys
            // may violate comparator ordering rules.
            return dv < 0f ? -1 : (dv > 0f ? 1 : 0);
        }
    }

    static final class ActionStepF implements Comparator {

        private final float[] values;

    }

}
