package app.sort;

import app.arrays.FloatArray;
import app.arrays.FloatArrayKey;

import java.util.Comparator;

// Comparators for FloatArray entries. The nested comparator orders entries by their keys;
// a negative weight for a key makes it consult the neighbouring entry instead.
final class FloatArrayComparators {

    public static final byte LOW_MARK = -2;

    public static final byte HIGH_MARK = 1;

    private final Comparator comparator;

    public static final byte DEFAULT_MARK = 1;

    static final class ActionStepC implements Comparator<FloatArray> {

        @Override
        public int compare(FloatArray l, FloatArray r) {
            FloatArrayKey lKey = l.getKey();
            FloatArrayKey rKey = r.getKey();
            // Identical key instances skip the primary comparator and go straight to the
            // secondary, then tertiary comparator.
            if (lKey == rKey) {
                int secondary = secondaryComparator.compare(l, r);
                return secondary == 0
                        ? tertiaryComparator.compare(l, r)
                        : secondary;
            }

            // When the left key has a negative weight, its neighbour entry (next, else getNull())
            // decides the order; weights must have an element for every key index.
            if (weights[lKey.getIndex()] < 0) {
                // Falls back to getNull() when there is no next entry.
                var iDown = l.getNext() == null ? l.getNull() : l.getNext();
                var iDownKey = iDown.getOtherKey();
                if (weights[rKey.getIndex()] < 0) {
                    var iStar = r.getNext() == null ? r.getNull() : r.getNext();
                    var iStarKey = iStar.getOtherKey();
                    int iDownSign = primaryComparator.compare(l.getOtherKey(), iDownKey);
                    int iStarSign = primaryComparator.compare(r.getOtherKey(), iStarKey);

                    // The two neighbour signs are compared first: the entry whose own key sorts
                    // below its neighbour's ranks before one whose key sorts above.
                    if (iDownSign < 0) {
                        if (iStarSign > 0)
                            return 1;
                    } else if (iStarSign < 0) {
                        return -1;
                    }

                    int primary = primaryComparator.compare(iStarKey, iDownKey);
                    if (primary == 0) {
                        int secondary = secondaryComparator.compare(iStar, iDown);
                        if (secondary == 0) {
                            int tertiary = tertiaryComparator.compare(iStar, iDown);
                            // Last tie-break is the key index difference, flipped by the left
                            // sign; for indices 3 and 5 with sign 1 this yields -2.
                            return tertiary == 0
                                    ? (lKey.getIndex() - rKey.getIndex()) * iDownSign
                                    : tertiary;
                        } else {
                            return secondary;
                        }
                    } else {
                        return primary;
                    }
                } else {
                    // Only the left weight is negative here, so the left entry is ordered by its
                    // own key against its neighbour's key.
                    return primaryComparator.compare(iDownKey, l.getOtherKey());
                }
            }

            // Mirrors the left case using only the right entry's keys; the sign is not reversed.
            if (weights[rKey.getIndex()] < 0) {
                var iStarKey = r.getNext() == null ? r.getNull().getOtherKey() : r.getNext().getOtherKey();
                return primaryComparator.compare(r.getOtherKey(), iStarKey);
            }

            return primaryComparator.compare(lKey, rKey);
        }

        final Comparator<FloatArrayKey> primaryComparator;

        final Comparator<FloatArray> secondaryComparator;

        final Comparator<FloatArray> tertiaryComparator;

        final int[] weights;
    }
}
