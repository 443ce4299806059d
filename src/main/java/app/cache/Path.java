package app.cache;

import shared.model.Node2;

/**
 * Where a node stands in the hierarchy: its parent, and its children when it may have some.
 */
public class Path {
    Node2 parent;
    /**
     * Neither field is checked for null by the constructor.
     */
    ChildList children;

    public Path(Node2 parent, ChildList children) {
        this.parent = parent;
        this.children = children;
    }
}
