package app.sort.comparators;

import app.graph.Label;
import app.graph.Node;
import java.util.Comparator;

final class FloatArrayComparators {

    public static final byte K_VOID = 0;
    public static final byte K_STRING = 1;
    public static final byte K_SUPER = 1;
    public static final byte K_NEW = -2;
    public static final byte K_CLASS = 3;
    public static final byte K_RETURN = 1;

    /**
     * Orders Node objects: nodes whose owner has a non-negative slot in indices are ranked by
     * owner, then by further comparators, while the others are placed relative to their anchor
     * node.
     */
    static final class ActionStepD implements Comparator {

        private final int[] indices;

        private final Comparator newComparator;
        private final Comparator classComparator;
        private final Comparator stringComparator;
        private final Comparator voidComparator;
        private final Comparator returnComparator;

        public int compare(Object o1, Object o2) {
            final Node node1 = (Node) o1;
            final Node node2 = (Node) o2;
            final Label key1 = node1.getKey();
            final Label key2 = node2.getKey();
            final Label owner1 = node1.getOwner();
            final Label owner2 = node2.getOwner();

            // Owner indices must lie within indices, or the lookup throws.
            if (indices[owner1.getIndex()] < 0) {
                // A node whose owner has a negative slot is ordered by its parent, or by its enclosing node when it has no parent
                final Node anchor1 = node1.getParent() == null ? node1.getEnclosing() : node1.getParent();
                final Label anchorKey1 = anchor1.getKey();
                if (indices[owner2.getIndex()] < 0) {
                    final Node anchor2 = node2.getParent() == null ? node2.getEnclosing() : node2.getParent();
                    final Label anchorKey2 = anchor2.getKey();
                    int keyOrder1 = returnComparator.compare(key1, anchorKey1);
                    int keyOrder2 = returnComparator.compare(key2, anchorKey2);
                    // Nodes on opposite sides of their anchors are settled here: the node whose
                    // key sorts before its anchor goes after the other.
                    if (keyOrder1 < 0) {
                        if (keyOrder2 > 0) {
                            return 1;
                        }
                    } else if (keyOrder2 < 0) {
                        return -1;
                    }
                    // Anchors are compared with arguments swapped, so anchors rank in descending
                    // order.
                    int result = returnComparator.compare(anchorKey2, anchorKey1);
                    if (result == 0) {
                        result = voidComparator.compare(anchor2, anchor1);
                        if (result == 0) {
                            result = classComparator.compare(anchor2, anchor1);
                            if (result == 0) {
                                // The sign of keyOrder1 flips the owner-index order: owner indices
                                // 2 and 5 give -3, or 3 when keyOrder1 is -1, and 0 when keyOrder1
                                // is 0.
                                return (owner1.getIndex() - owner2.getIndex()) * keyOrder1;
                            }
                        }
                    }
                    return result;
                }
                // Only node1 has a negative slot, so it is ranked by its own key against its
                // anchor key.
                return returnComparator.compare(anchorKey1, key1);
            }

            if (indices[owner2.getIndex()] < 0) {
                final Label anchorKey2 = node2.getParent() == null
                        ? node2.getEnclosing().getKey()
                        : node2.getParent().getKey();
                return returnComparator.compare(key2, anchorKey2);
            }

            int result = returnComparator.compare(owner1, owner2);
            if (result == 0) {
                result = stringComparator.compare(node1, node2);
                if (result == 0) {
                    result = newComparator.compare(node1, node2);
                    if (result == 0) {
                        // The last tie-break is the difference of getOrder values, for example 7 -
                        // 4 gives 3.
                        return node1.getOrder() - node2.getOrder();
                    }
                }
            }
            return result;
        }

    }

}
