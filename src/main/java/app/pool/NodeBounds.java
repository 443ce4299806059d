/*
 * Holds a NodeLayout and reads its width and height from it on every call, without storing them.
 */
package app.pool;

import graph.layout.NodeLayout;

/**
 * The size of a node's box.
 */
class NodeBounds {
    private final NodeLayout layout;

    NodeBounds(NodeLayout layout) {
        this.layout = layout;
    }

    double getWidth() {
        return layout.getWidth();
    }

    double getHeight() {
        return layout.getHeight();
    }
}
