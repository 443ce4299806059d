package app.sort;

import core.model.FloatHolder;
import core.model.Part;

import java.util.Comparator;

// Byte constants and a comparator that orders holders by several comparators,
// by the order-table entries of their parts and by their indices.
final class FloatArrayComparators {
    public static final byte NEG_TWO = -2;
    public static final byte ZERO = 0;
    public static final byte ONE = 1;
    public static final byte STEP = 1;
    public static final byte THREE = 3;
    public static final byte SIGN = 1;

    /**
     * Raw Comparator over FloatHolder; compare casts both arguments, so any other type throws
     * ClassCastException.
     */
    static final class PropertyListenerTarget implements Comparator {

        private final Comparator zero;

        private final Comparator three;

        private final Comparator sign;

        private final Comparator one;

        private final Comparator negTwo;

        private final int[] order;

        /**
         * Compares two holders. A holder whose part has a negative entry in the order
         * table is compared through its next holder (or the default one when there is
         * no next holder).
         */
        @Override
        public int compare(Object o1, Object o2) {
            final FloatHolder a = (FloatHolder) o1;
            final FloatHolder b = (FloatHolder) o2;
            final Part aBase = a.getBasePart();
            final Part bBase = b.getBasePart();

            int out = zero.compare(a, b);
            if (out == 0) {
                out = three.compare(a, b);
                if (out == 0) {
                    final Part a1 = a.getPart();
                    final Part b1 = b.getPart();
                    // A negative order entry marks a part that is ranked through its successor
                    // holder; keys must be valid indices into order.
                    if (order[a1.getKey()] < ZERO) {
                        // The next holder is preferred, and the default one is used only when
                        // getNext() is null.
                        final FloatHolder a2 = a.getNext() == null ? a.getDefaultNext() : a.getNext();
                        final Part a2Base = a2.getBasePart();
                        if (order[b1.getKey()] < ZERO) {
                            final FloatHolder b2 = b.getNext() == null ? b.getDefaultNext() : b.getNext();
                            final Part b2Base = b2.getBasePart();
                            int s2 = sign.compare(aBase, a2Base);
                            int s2Inverted = sign.compare(bBase, b2Base);
                            // When the two holders' bases lie on opposite sides of their
                            // successors, that sign difference alone decides the result: 1 or -1
                            // (NEG_TWO + SIGN).
                            if (s2 < ZERO) {
                                if (s2Inverted > ZERO) {
                                    return SIGN;
                                }
                            } else {
                                if (s2Inverted < ZERO) {
                                    return NEG_TWO + SIGN;
                                }
                            }
                            // Successor bases and holders are compared with b before a, which
                            // reverses the usual direction for this case.
                            out = sign.compare(b2Base, a2Base);
                            if (out == 0) {
                                out = zero.compare(b2, a2);
                                if (out == 0) {
                                    out = three.compare(b2, a2);
                                    if (out == 0) {
                                        // The key difference is multiplied by s2, so it flips with
                                        // the sign of aBase against its successor; a zero s2 makes
                                        // the holders compare equal here.
                                        out = (a1.getKey() - b1.getKey()) * s2;
                                    }
                                }
                            }
                            return out;
                        }
                        // Only a is redirected, so it is ranked by its base against its
                        // successor's base, not against b.
                        return sign.compare(a2Base, aBase);
                    } else if (order[b1.getKey()] < ZERO) {
                        final FloatHolder b2 = b.getNext() == null ? b.getDefaultNext() : b.getNext();
                        return sign.compare(bBase, b2.getBasePart());
                    } else {
                        out = sign.compare(a1, b1);
                        if (out == 0) {
                            out = one.compare(a, b);
                            if (out == 0) {
                                out = negTwo.compare(a, b);
                                if (out == 0) {
                                    // Index subtraction is the final tiebreak; it assumes indices
                                    // are close enough not to overflow int.
                                    out = a.getIndex() - b.getIndex();
                                }
                            }
                        }
                    }
                }
            }
            return out;
        }
    }
}
