package app.core;

import model.base.Element;

/**
 * A node of a model; as a tree node it knows its parent, the element it stands for and its depth
 * below the root.
 */
public class Node {
    protected Node parent;
    protected Element element;
    protected int depth;

    public Node(Node parent, Element element) {
        this.parent = parent;
        this.element = element;
        // Depth counts steps from the root: a child of the root has depth 1.
        this.depth = parent == null ? 0 : parent.depth + 1;
    }
}
