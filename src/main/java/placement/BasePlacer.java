package placement;

import graph.base.Node;

/**
 * Places one subtree of a TreeArranger at a time, children before their parent.
 */
public abstract class BasePlacer {
    /**
     * Set by TreeArranger.prepare, which must run before the outline helpers below are called.
     */
    TreeArranger arranger;

    public BasePlacer() {
    }

    /**
     * Returns the direction handed to placeSubtree for the node.
     */
    protected abstract byte compute(Node node);

    /**
     * Places the node over the already placed subtrees of its children and returns the outline of
     * the whole subtree.
     */
    protected abstract TreeArranger.Outline placeSubtree(Node node, byte direction);

    /**
     * Returns a new outline of the node's own box.
     */
    protected TreeArranger.Outline createOutline(Node node) {
        // Takes the node's location and size as the arranger's graph holds them now.
        return arranger.createOutline(node);
    }

    /**
     * Returns the outline of the placed subtree under the node.
     */
    protected TreeArranger.Outline getOutline(Node node) {
        // Null for a node whose subtree is not placed yet; children are always placed before their
        // parent.
        return arranger.getOutline(node);
    }
}
