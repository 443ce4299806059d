package model.graph;

/**
 * A link to a target node; next is the following link of the same node.
 */
public class Link {
    private final Node target;
    /**
     * Set only by Node.link in this package; null on a node's last link.
     */
    Link next;

    Link(Node target) {
        this.target = target;
    }

    public Node target() {
        return target;
    }

    public Link next() {
        return next;
    }
}
