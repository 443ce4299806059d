package app.sort;

import java.util.Comparator;

final class FloatArrayComparators {

    public static final byte ONE = (byte) 1;

    /**
     * Orders items by their byte value in {@code data}; items whose value is -2 sort last.
     */
    static final class Block implements Comparator {

        final byte[] data;

        Block(byte[] data) {
            this.data = data;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // The key is used as an index into data, so it must lie within the array's bounds. Any
            // object that is not a SortKeys.SortKey will fail the cast.
            byte v1 = data[((SortKeys.SortKey) o1).key()];
            byte v2 = data[((SortKeys.SortKey) o2).key()];
            // A value of -2 is checked before any arithmetic, so it never takes part in the
            // subtraction below. Two -2 items compare as equal.
            if (v1 == -2) {
                if (v2 == -2) {
                    return 0;
                }
                return 1;
            } else if (v2 == -2) {
                return -1;
            }
            // Subtracting two bytes cannot overflow an int, since the result stays between -255
            // and 255, so the difference is a valid comparison result. For example, 3 - (-1) gives
            // 4, which sorts the second item first.
            return v1 - v2;
        }
    }

    /**
     * Orders items by their byte value in {@code data}; items whose value is -2 sort first.
     */
    static final class LayoutListener implements Comparator {
        final byte[] data;

        LayoutListener(byte[] data) {
            this.data = data;
        }

        @Override
        public int compare(Object o1, Object o2) {
            byte v1 = data[((SortKeys.SortKey) o1).key()];
            byte v2 = data[((SortKeys.SortKey) o2).key()];
            if (v1 == -2) {
                if (v2 == -2) {
                    return 0;
                }
                return -1;
            } else if (v2 == -2) {
                return 1;
            }
            return v1 - v2;
        }
    }
}
