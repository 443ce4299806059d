package app.graph;

/**
 * A node placed under an owner label and an anchor (its parent, else its enclosing node), with
 * its own key and order.
 */
public class Node {
    private final Label key;
    private final Label owner;
    private final Node parent;
    private final Node enclosing;
    private final int order;

    public Node(Label key, Label owner, Node parent, Node enclosing, int order) {
        this.key = key;
        this.owner = owner;
        this.parent = parent;
        this.enclosing = enclosing;
        this.order = order;
    }

    public Label getKey() {
        return key;
    }

    public Label getOwner() {
        return owner;
    }

    public Node getParent() {
        return parent;
    }

    public Node getEnclosing() {
        return enclosing;
    }

    public int getOrder() {
        return order;
    }
}
