package core;

import graph.base.Node;

/**
 * A hierarchy node that a node of the graph stands for.
 */
public class RepresentedNode extends HierarchyNode {
    private final Node node;

    /**
     * Only code in package core can make one, as Hierarchy does.
     */
    RepresentedNode(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
