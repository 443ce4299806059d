package graph.base;

/**
 * A linked list of nodes.
 */
public class NodeList extends CellList {
    /**
     * Walks a copy of the values, so later list changes do not reach it.
     */
    public NodeCursor nodes() {
        return ArrayCursors.nodes(toArray());
    }
}
