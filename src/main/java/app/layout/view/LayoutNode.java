package app.layout.view;

/**
 * A node of a view tree; it knows the node it is attached under.
 */
public class LayoutNode {
    /**
     * This stays null until ViewChildren.attach sets it.
     */
    private LayoutNode parent;

    public LayoutNode getParent() {
        return parent;
    }

    void setParent(LayoutNode parent) {
        this.parent = parent;
    }
}
