package cell;

import java.util.List;

import tree.core.Cursor;
import tree.core.Vertex;

/**
 * Checks and walks the tree of a graph.
 */
public final class Trees {
    private Trees() {
    }

    // True when exactly one vertex has no parent and every vertex reaches it going up.
    public static boolean isTree(Graph graph) {
        Vertex root = null;
        for (Cursor c = graph.cursor(); c.hasNext(); c.next()) {
            if (c.current().getParent() == null) {
                // A second parentless vertex means more than one root, so the graph is not a tree.
                if (root != null) {
                    return false;
                }
                root = c.current();
            }
        }
        // An empty graph has no root, so it is never a tree.
        return root != null && root.getSubtree().size() == graph.count();
    }

    // The connection to each vertex below the root from its parent, named by the vertex, level by
    // level.
    public static ConnectionManager connections(Graph graph, Vertex root) {
        ConnectionManager queue = new ConnectionManager();
        List<Vertex> subtree = root.getSubtree();
        // The first subtree entry is left out; a subtree of one gives an empty queue.
        queue.addAll(subtree.subList(1, subtree.size()));
        return queue;
    }
}
