package app.sort;

import core.model.Item;
import java.util.Comparator;

final class FloatArrayComparators {

    public static final byte FLAG = 1;

    /**
     * Orders items by the int at each item's sort key, which must be a valid index into values.
     */
    static final class Session implements Comparator {

        private final int[] values;

        Session(int[] values) {

            this.values = values;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Only positive values are compared; anything else counts as equal.
            final int s1 = values[((Item) o1).getSortKey()];
            final int s2 = values[((Item) o2).getSortKey()];
            // When either value is zero or negative, that pair counts as equal, so the order is
            // not transitive among mixed values.
            return s1 > 0 && s2 > 0 ? s1 - s2 : 0;
        }
    }

    static final class ActionStepA implements Comparator {

        private final byte[] values;

        ActionStepA(byte[] values) {

            this.values = values;
        }

        @Override
        public int compare(Object o1, Object o2) {

            final byte s1 = values[((Item) o1).getSortKey()];
            final byte s2 = values[((Item) o2).getSortKey()];

            // A value of -2 is compared as 0.
            if (s1 == -2) {
                // For byte inputs the subtraction cannot overflow, so the sign of the difference
                // orders the pair.
                return s2 == -2 ? 0 : 0 - s2;
            } else {
                return s2 == -2 ? s1 - 0 : s1 - s2;
            }
        }
    }
}
