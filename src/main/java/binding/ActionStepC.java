package binding;

import java.util.Comparator;

import graph.base.Edge;
import graph.base.Node;

/**
 * Orders the edges of a node by the value of the node at their other end, lowest first.
 */
class ActionStepC implements Comparator {
    private int[] values;
    private Node node;

    public void setValues(int[] values) {
        this.values = values;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public int compare(Object o1, Object o2) {
        // setValues and setNode must be called first, and values needs an entry for the index of
        // each opposite node, or this throws.
        return Integer.compare(values[((Edge) o1).opposite(node).index()], values[((Edge) o2).opposite(node).index()]);
    }
}
