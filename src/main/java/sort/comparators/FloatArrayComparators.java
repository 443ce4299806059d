package sort.comparators;

import java.util.Comparator;

final class FloatArrayComparators {
    public static final byte ORDER_ASCENDING = 1;
    public static final byte ORDER_DESCENDING = -2;

    private final Comparator comparator;

    /**
     * Compares entries through the FloatArray it holds, so that array must stay set for as long as
     * the comparator is used.
     */
    static final class FloatComparator implements Comparator {
        private final FloatArray array;

        /**
         * Stores the given references as they are.
         */
        public FloatComparator(SortContext context,
                FloatArray array, ValueSource valueSource) {
            this.context = context;
            this.valueSource = valueSource;
            this.array = array;
        }
    }

}
