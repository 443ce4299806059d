package app.pool;

/**
 * A part of a pool tree; a branch that it is attached to is its parent.
 */
public class PoolBase {
    private Node parent;

    public Node getParent() {
        return parent;
    }

    /**
     * Package-private, so only classes in this package set it, as Branch does on attach.
     */
    void setParent(Node parent) {
        this.parent = parent;
    }
}
