package app.sort;

import app.model.RankedEntry;
import app.model.RankedNode;

import java.util.Comparator;

// Constant values and nested comparators that order elements by keys looked up in arrays.
final class FloatArrayComparators {

    public static final byte SENTINEL = -2;

    public static final byte KIND_ZERO = 0;
    public static final byte KIND_ONE = 1;

    private final Comparator primary;

    public static final byte STEP_ONE = 1;

    public static final byte STEP_THREE = 3;

    public static final byte STEP_ONE_ALT = 1;

    static final class ActionStepG implements Comparator {
        final byte[] values;

        ActionStepG(byte[] values) {
            this.values = values;
        }

        @Override
        public int compare(Object a, Object b) {
            RankedEntry as = (RankedEntry) a;
            RankedEntry bs = (RankedEntry) b;
            // The array index comes from key(). A key outside the array length throws
            // ArrayIndexOutOfBoundsException.
            byte va = this.values[as.key()];
            byte vb = this.values[bs.key()];
            // Elements whose rank is the sentinel compare as equal to anything
            if (va == SENTINEL || vb == SENTINEL) {
                return 0;
            }
            // Byte operands widen to int, so the difference lies in -255..255 and cannot overflow.
            // A positive result orders a after b.
            return (int) va - (int) vb;
        }
    }

    static final class Node3 implements Comparator {
        final int[] values;

        Node3(int[] values) {
            this.values = values;
        }

        @Override
        public int compare(Object a, Object b) {
            RankedNode as = (RankedNode) a;
            RankedNode bs = (RankedNode) b;
            // Int subtraction can overflow when the keys have opposite signs and large magnitudes.
            // The sign of the result is then reversed.
            return this.values[as.keyOf()] - this.values[bs.keyOf()];
        }
    }

    /**
     * This class stores the values array and six comparators but does not implement compare.
     */
    static final class ActionStepD implements Comparator {
        private final Comparator primary;
        private final Comparator secondary;
        private final Comparator tertiary;
        private final Comparator quaternary;
        private final Comparator quinary;
        private final Comparator senary;
        private final int[] values;

        ActionStepD(int[] values, Comparator primary, Comparator secondary,
                    Comparator tertiary, Comparator quaternary, Comparator quinary, Comparator senary) {
            this.values = values;
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.quaternary = quaternary;
            this.senary = senary;
            this.quinary = quinary;
        }
    }
}
