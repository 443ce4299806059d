package core;

import java.util.Comparator;

/**
 * A tree node with a value and the size of its subtree. As a comparator it orders tree nodes by
 * subtree size.
 */
public class Node2 implements Comparator<Node2> {
    private Object value;
    private int size;

    public void setValue(Object value) {
        this.value = value;
    }

    public void size(int size) {
        this.size = size;
    }

    /**
     * Only the two arguments are compared; this node's own size plays no part.
     */
    public int compare(Node2 a, Node2 b) {
        return Integer.compare(a.size, b.size);
    }
}
