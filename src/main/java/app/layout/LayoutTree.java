package app.layout;

/**
 * A tree of layout nodes.
 */
public class LayoutTree {

    /**
     * This nested Node is not app.layout.Node, which is a node's box.
     */
    public static class Node {
    }
}
