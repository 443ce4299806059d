package app.sort;

import core.model.Entry;
import core.model.Key;

import java.util.Comparator;

/**
 * Holds the order constants and the SelectionMap comparator; the class is package-private and
 * cannot be subclassed.
 */
final class FloatArrayComparators {

    public static final byte NEW_ORDER = -2;
    public static final byte VOID_ORDER = 0;
    public static final byte STRING_ORDER = 1;
    public static final byte SUPER_ORDER = 1;
    public static final byte CLASS_ORDER = 3;
    public static final byte RETURN_ORDER = 1;

    /**
     * Orders entries by a chain of comparators. Entries whose secondary key has a
     * negative slot in {@code superOrder} are ranked relative to their owner entry.
     */
    static final class SelectionMap implements Comparator {

        private final Comparator returnComparator;
        private final Comparator voidComparator;
        private final Comparator classComparator;
        private final Comparator stringComparator;
        private final Comparator newComparator;
        private final int[] superOrder;

        SelectionMap(Comparator returnComparator, Comparator voidComparator, Comparator classComparator,
                Comparator stringComparator, Comparator newComparator, int[] superOrder) {
            this.returnComparator = returnComparator;
            this.voidComparator = voidComparator;
            this.classComparator = classComparator;
            this.stringComparator = stringComparator;
            this.newComparator = newComparator;
            this.superOrder = superOrder;
        }

        /**
         * Throws ClassCastException unless both arguments are Entry; every secondary key index
         * must be a valid index into superOrder.
         */
        public int compare(Object o, Object o1) {
            Entry first = (Entry) o;
            Entry second = (Entry) o1;
            Key firstKey = first.getPrimaryKey();
            Key secondKey = second.getPrimaryKey();
            int compare = voidComparator.compare(first, second);
            if (compare == 0) {
                int compare1 = classComparator.compare(first, second);
                if (compare1 == 0) {
                    Key firstSecondary = first.getSecondaryKey();
                    Key secondSecondary = second.getSecondaryKey();
                    if (superOrder[firstSecondary.getIndex()] < 0) {
                        // the owner is the parent, or the fallback entry when there is no parent
                        Entry firstOwner = first.getParent() == null ? first.getFallback() : first.getParent();
                        Key firstOwnerKey = firstOwner.getPrimaryKey();
                        if (superOrder[secondSecondary.getIndex()] < 0) {
                            Entry secondOwner = second.getParent() == null ? second.getFallback() : second.getParent();
                            Key secondOwnerKey = secondOwner.getPrimaryKey();
                            // The sign of compare2 and compare3 tells whether each entry's primary
                            // key sorts before or after its owner's key under returnComparator.
                            int compare2 = returnComparator.compare(firstKey, firstOwnerKey);
                            int compare3 = returnComparator.compare(secondKey, secondOwnerKey);
                            // When the two entries fall on opposite sides of their owners, the
                            // side decides the result and the owners are not compared.
                            if (compare2 < 0) {
                                if (compare3 > 0) {
                                    return 1;
                                }
                            } else if (compare3 < 0) {
                                return -1;
                            }
                            // Owners are compared with arguments reversed, second against first,
                            // so a later owner ranks the entry earlier.
                            int compare4 = returnComparator.compare(secondOwnerKey, firstOwnerKey);
                            if (compare4 == 0) {
                                int compare5 = voidComparator.compare(secondOwner, firstOwner);
                                if (compare5 == 0) {
                                    int compare6 = classComparator.compare(secondOwner, firstOwner);
                                    if (compare6 == 0) {
                                        // When both owners tie, the secondary index difference is
                                        // multiplied by compare2, so the side relative to the
                                        // owner flips the direction. For indices 5 and 2 with
                                        // compare2 = -1 the result is -3. A compare2 of 0 makes
                                        // this 0.
                                        return (firstSecondary.getIndex() - secondSecondary.getIndex()) * compare2;
                                    }
                                    return compare6;
                                }
                                return compare5;
                            }
                            return compare4;
                        }
                        // Only the first entry is owner-relative here, so it is placed by its
                        // owner's key against its own key.
                        return returnComparator.compare(firstOwnerKey, firstKey);
                    }
                    if (superOrder[secondSecondary.getIndex()] < 0) {
                        Key secondOwnerKey = second.getParent() == null
                                ? second.getFallback().getPrimaryKey()
                                : second.getParent().getPrimaryKey();
                        // Only the second entry is owner-relative here, and its own key is
                        // compared against its owner's key.
                        return returnComparator.compare(secondKey, secondOwnerKey);
                    }
                    int compare2 = returnComparator.compare(firstSecondary, secondSecondary);
                    if (compare2 == 0) {
                        int compare3 = stringComparator.compare(first, second);
                        if (compare3 == 0) {
                            int compare4 = newComparator.compare(first, second);
                            if (compare4 == 0) {
                                // The final tie-break on getOrder uses subtraction, which can
                                // overflow when the two orders are far apart.
                                return first.getOrder() - second.getOrder();
                            }
                            return compare4;
                        }
                        return compare3;
                    }
                    return compare2;
                }
                return compare1;
            }
            return compare;
        }
    }
}
