/*
 * Orders graph nodes by chaining caller-supplied comparators. ActionStepD does the work, and
 * ActionBinding and PropertyListenerTarget build a new one for each comparison, the latter only
 * after two comparators applied to the nodes themselves tie. An int array indexed by each owner
 * label's index picks the path: a negative slot makes a node sort against its anchor (its parent,
 * else its enclosing node), otherwise nodes sort by owner, then by tie-break comparators, then by
 * getOrder. The outer class just stores two comparators beside byte constants that nothing in this
 * file reads.
 */
package app.sort.comparators;

import app.graph.Label;
import app.graph.Node;
import java.util.Comparator;

// Order and rank constants, and the nested comparators that keep a chain of comparators.
final class FloatArrayComparators {

    /**
     * Several constants share a value (K_STRING, K_SUPER and K_RETURN are all 1), so a stored byte
     * alone cannot tell which name produced it.
     */
    public static final byte K_VOID = 0;
    public static final byte K_STRING = 1;
    public static final byte K_SUPER = 1;
    public static final byte K_NEW = -2;
    public static final byte K_CLASS = 3;
    public static final byte K_RETURN = 1;

    public static final byte ORDER_REVERSED = -2;
    public static final byte ORDER_NATURAL = 0;
    public static final byte ORDER_ASCENDING = 1;

    private final Comparator comparator;

    public static final byte ORDER_STABLE = 1;
    public static final byte ORDER_KINDS = 3;
    public static final byte ORDER_DEFAULT = 1;

    public static final byte RANK_NEGATIVE_TWO = -2;

    public static final byte RANK_ZERO = 0;

    public static final byte RANK_ONE = 1;

    private final Comparator baseComparator;

    public static final byte RANK_ONE_ALT = 1;

    public static final byte RANK_THREE = 3;

    public static final byte RANK_ONE_LAST = 1;

    /**
     * Stores both comparators as given; no method in this class reads them afterwards.
     */
    FloatArrayComparators(Comparator comparator, Comparator baseComparator) {
        this.comparator = comparator;
        this.baseComparator = baseComparator;
    }

    /**
     * Casts both arguments to Node, so anything else fails with ClassCastException.
     */
    static final class ActionStepD implements Comparator {

        /**
         * Indexed by each owner's getIndex(), so it must be longer than the largest owner index;
         * only the sign of a slot is read.
         */
        private final int[] indices;

        private final Comparator nodeTieComparator;
        private final Comparator anchorTieComparator;
        private final Comparator nodeComparator;
        private final Comparator anchorComparator;
        private final Comparator keyComparator;

        // The same roles as ActionBinding's first to fifth comparators: keys and owners, the two
        // anchor tie-breaks, then the two tie-breaks between nodes of one owner.
        ActionStepD(int[] indices, Comparator keyComparator, Comparator anchorComparator,
                Comparator anchorTieComparator, Comparator nodeComparator, Comparator nodeTieComparator) {
            this.indices = indices;
            this.keyComparator = keyComparator;
            this.anchorComparator = anchorComparator;
            this.anchorTieComparator = anchorTieComparator;
            this.nodeComparator = nodeComparator;
            this.nodeTieComparator = nodeTieComparator;
        }

        public int compare(Object o1, Object o2) {
            final Node node1 = (Node) o1;
            final Node node2 = (Node) o2;
            final Label key1 = node1.getKey();
            final Label key2 = node2.getKey();
            final Label owner1 = node1.getOwner();
            final Label owner2 = node2.getOwner();

            // The anchor found below must be non-null, or anchor1.getKey() throws
            // NullPointerException.
            if (indices[owner1.getIndex()] < 0) {
                // A node whose owner has a negative slot is ordered by its parent, or by its enclosing node when it has no parent
                final Node anchor1 = node1.getParent() == null ? node1.getEnclosing() : node1.getParent();
                final Label anchorKey1 = anchor1.getKey();
                if (indices[owner2.getIndex()] < 0) {
                    final Node anchor2 = node2.getParent() == null ? node2.getEnclosing() : node2.getParent();
                    final Label anchorKey2 = anchor2.getKey();
                    // Each keyOrder records on which side of its own anchor's key a node's key
                    // falls, judged by keyComparator.
                    int keyOrder1 = keyComparator.compare(key1, anchorKey1);
                    int keyOrder2 = keyComparator.compare(key2, anchorKey2);
                    // Nodes on opposite sides of their anchors are split before anchors are
                    // compared: keyOrder1 = -1 with keyOrder2 = 1 returns 1, and keyOrder1 = 0
                    // with keyOrder2 = -1 returns -1.
                    if (keyOrder1 < 0) {
                        if (keyOrder2 > 0) {
                            return 1;
                        }
                    } else if (keyOrder2 < 0) {
                        return -1;
                    }
                    // Arguments are swapped, so anchors sort in descending order: a greater anchor
                    // key puts its node first, and the anchor comparators are applied the same
                    // way.
                    int result = keyComparator.compare(anchorKey2, anchorKey1);
                    if (result == 0) {
                        result = anchorComparator.compare(anchor2, anchor1);
                        if (result == 0) {
                            result = anchorTieComparator.compare(anchor2, anchor1);
                            if (result == 0) {
                                // Owner index difference times keyOrder1: owner indices 5 and 3
                                // with keyOrder1 = -1 give -2, so node1 comes first; with
                                // keyOrder1 = 0 the nodes compare equal.
                                return (owner1.getIndex() - owner2.getIndex()) * keyOrder1;
                            }
                        }
                    }
                    return result;
                }
                // Only node1 is anchored, so the sign depends on node1 and its anchor alone:
                // positive, placing node1 after node2, when the anchor key ranks above node1's
                // key.
                return keyComparator.compare(anchorKey1, key1);
            }

            // Mirror case: only node2 is anchored, and the result comes from node2's key against
            // its anchor key, whatever node1 is.
            if (indices[owner2.getIndex()] < 0) {
                final Label anchorKey2 = node2.getParent() == null
                        ? node2.getEnclosing().getKey()
                        : node2.getParent().getKey();
                return keyComparator.compare(key2, anchorKey2);
            }

            // Neither slot is negative: owners are compared by the same keyComparator that
            // compares keys, then the two node tie-breaks follow.
            int result = keyComparator.compare(owner1, owner2);
            if (result == 0) {
                result = nodeComparator.compare(node1, node2);
                if (result == 0) {
                    result = nodeTieComparator.compare(node1, node2);
                    if (result == 0) {
                        // Last fallback on getOrder: orders 7 and 4 give 3, so node1 sorts after
                        // node2.
                        return node1.getOrder() - node2.getOrder();
                    }
                }
            }
            return result;
        }

    }

    static final class ActionBinding implements Comparator {

        private final Comparator first;
        private final Comparator second;
        private final Comparator third;
        private final Comparator fourth;
        private final Comparator fifth;
        private final Comparator sixth;
        private final int[] indices;

        ActionBinding(
            int[] indices, Comparator first, Comparator second, Comparator third, Comparator fourth, Comparator fifth, Comparator sixth) {
            this.indices = indices;
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.sixth = sixth;
            this.fifth = fifth;
        }

        // The same order as ActionStepD; the sixth comparator takes no part in it.
        public int compare(Object o1, Object o2) {
            // A fresh ActionStepD is allocated on every call; it keeps no state between calls, so
            // the order matches what a single reused instance would give.
            return new ActionStepD(indices, first, second, third, fourth, fifth).compare(o1, o2);
        }
    }

    // Holds a key array together with six comparators.
    static final class PropertyListenerTarget implements Comparator {
        private final Comparator firstComparator;
        private final Comparator secondComparator;
        private final Comparator thirdComparator;
        private final Comparator fourthComparator;
        private final Comparator fifthComparator;
        private final Comparator sixthComparator;
        /**
         * Passed unchanged to ActionStepD as its owner slot array.
         */
        private final int[] keys;

        PropertyListenerTarget(int[] keys, Comparator firstComparator, Comparator secondComparator,
                Comparator thirdComparator, Comparator fourthComparator, Comparator fifthComparator,
                Comparator sixthComparator) {
            this.keys = keys;
            this.firstComparator = firstComparator;
            this.secondComparator = secondComparator;
            this.thirdComparator = thirdComparator;
            this.fourthComparator = fourthComparator;
            this.sixthComparator = sixthComparator;
            this.fifthComparator = fifthComparator;
        }

        // The first two comparators rank the nodes themselves first and also break anchor ties;
        // the third orders keys and owners, the fourth and fifth break ties within one owner.
        public int compare(Object o1, Object o2) {
            // The sixth comparator is never consulted.
            int result = firstComparator.compare(o1, o2);
            if (result == 0) {
                result = secondComparator.compare(o1, o2);
                if (result == 0) {
                    // Reached only when the first two comparators tie on the nodes; inside
                    // ActionStepD they run again, this time on anchors with their arguments
                    // swapped.
                    result = new ActionStepD(keys, thirdComparator, firstComparator, secondComparator,
                            fourthComparator, fifthComparator).compare(o1, o2);
                }
            }
            return result;
        }
    }
}
