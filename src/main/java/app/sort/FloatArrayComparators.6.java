package app.sort;

import app.model.Node2;
import java.util.Comparator;

final class FloatArrayComparators {
    public static final byte SORT_FORWARD = 1;
    public static final byte SORT_REVERSE = -2;
    private final Comparator comparator;

    static final class ActionStepF implements Comparator {
        private final float[] values;

        /**
         * The array is stored as given, so later writes to it change the ordering, and every
         * node's floatIndex must be a valid index into it.
         */
        public ActionStepF(float[] curValues) {
            this.values = curValues;
        }

        @Override
        public int compare(Object left, Object right) {
            // NaN in either slot makes diff NaN, so both tests fail and the pair compares equal.
            // Infinite differences still give the right sign.
            float diff = this.values[((Node2) left).floatIndex()]
                    - this.values[((Node2) right).floatIndex()];
            if (diff < 0.0F) {
                return -1;
            }
            return (diff > 0.0F) ? 1 : 0;
        }
    }

    static final class TableComparator implements Comparator {
        private final ValueTable values;
        private final SortDelegate delegate;
        private final SortOrder order;

        public TableComparator(ValueTable values, SortOrder curOrder, SortDelegate curDelegate) {
            this.values = values;
            this.delegate = curDelegate;
            this.order = curOrder;
        }
    }
}
