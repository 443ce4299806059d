package app.sort;

import java.util.Comparator;

final class FloatArrayComparators {
    public static final byte NEGATIVE_TWO = -2;
    public static final byte ONE = 1;
    public static final byte ONE_SECOND = 1;

    // Holds an index order together with three comparators.
    static final class ActionStepC
            implements Comparator {

        /**
         * Stores the caller's array itself, so later changes to it are visible here.
         */
        final int[] order;
        final Comparator second;
        final Comparator last;
        final Comparator first;

        /**
         * Arguments arrive as first, second, last, which differs from the field declaration order,
         * so match them by name.
         */
        ActionStepC(int[] order, Comparator first, Comparator second, Comparator last) {
            this.order = order;
            this.first = first;
            this.second = second;
            this.last = last;
        }

    }
    private final Comparator comparator;

}
