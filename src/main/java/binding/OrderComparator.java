package binding;

import java.util.Comparator;

import graph.base.Node;

/**
 * Orders nodes by the positions the order gives their indices.
 */
class OrderComparator implements Comparator {
    private int[] order;

    void setOrder(int[] order) {
        this.order = order;
    }

    public int compare(Object o1, Object o2) {
        // order maps a node index to its position. Nodes with equal positions compare as equal.
        return Integer.compare(order[((Node) o1).getIndex()], order[((Node) o2).getIndex()]);
    }
}
