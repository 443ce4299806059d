package core.layout;

/**
 * A layout node, optionally held in a container.
 */
public abstract class Node {
    private Container parent;

    public Node() {
    }

    public Node(Container parent) {
        this.parent = parent;
    }

    public Container getParent() {
        return parent;
    }

    protected void updateParent(Cell cell) {
        // Throws NullPointerException for a node made without a container.
        parent.update(cell);
    }
}
