package app.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * A node with children; it becomes the parent of the parts and branches attached to it.
 */
public class Branch extends Node {
    private Node parent;
    /**
     * Attaching a child twice adds it twice.
     */
    private final List<Object> children = new ArrayList<>();

    public Node getParent() {
        return parent;
    }

    public void attach(Object child) {
        children.add(child);
        // Only parts and branches learn their parent; other children are kept without one.
        if (child instanceof PoolBase) {
            ((PoolBase) child).setParent(this);
        } else if (child instanceof Branch) {
            ((Branch) child).parent = this;
        }
    }
}
