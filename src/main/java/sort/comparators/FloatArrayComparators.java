/*
 * Defines a comparator that orders entries by float values: a value source maps each entry to an
 * int slot, and the array's floats at those slots decide the order.
 */
package sort.comparators;

import java.util.Comparator;

final class FloatArrayComparators {
    public static final byte ORDER_ASCENDING = 1;
    public static final byte ORDER_DESCENDING = -2;

    private final Comparator comparator;

    FloatArrayComparators(Comparator comparator) {
        this.comparator = comparator;
    }

    static final class FloatComparator implements Comparator {
        private final FloatArray array;
        private SortContext context;
        private ValueSource valueSource;

        public FloatComparator(SortContext context,
                FloatArray array, ValueSource valueSource) {
            this.context = context;
            this.valueSource = valueSource;
            this.array = array;
        }

        // Orders two entries by the values the array holds at the slots the source gives them.
        public int compare(Object o1, Object o2) {
            // Float.compare places NaN after every other value and -0.0 before 0.0, keeping the
            // order consistent where plain less-than would not.
            return Float.compare(array.get(valueSource.getInt(o1)), array.get(valueSource.getInt(o2)));
        }
    }

}
