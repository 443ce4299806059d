package core;

/**
 * A tree node with a value and the size of its subtree.
 */
public class Node2 {
    private Object value;
    private int size;

    public void setValue(Object value) {
        this.value = value;
    }

    public void size(int size) {
        this.size = size;
    }
}
