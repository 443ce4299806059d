package app.sort;

import java.util.Comparator;

final class FloatArrayComparators {
    /**
     * DEFAULT_ORDER equals NATURAL_ORDER, so the default is the natural order.
     */
    public static final byte REVERSED_ORDER = -2;
    public static final byte NATURAL_ORDER = 1;
    private final Comparator comparator;
    public static final byte DEFAULT_ORDER = 1;

    // Keeps an index array together with three comparators.
    static final class ActionStepE implements Comparator {
        final int[] indices;
        final Comparator primary;
        final Comparator secondary;
        final Comparator tertiary;

        ActionStepE(int[] indices, Comparator primary, Comparator secondary, Comparator tertiary) {
            // The caller's array is stored as given, not copied, so later changes to it show
            // through here.
            this.indices = indices;
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
        }
    }
}
