package core;

import java.util.ArrayList;
import java.util.List;

import graph.base.Node;

/**
 * A hierarchy node that holds other nodes; the root is a group that no graph node stands for.
 */
public class GroupNode extends RepresentedNode {
    final List<HierarchyNode> children = new ArrayList<>();

    GroupNode(Node node) {
        super(node);
    }

    /**
     * Always false, even for a group that has no children.
     */
    public boolean isLeaf() {
        return false;
    }
}
