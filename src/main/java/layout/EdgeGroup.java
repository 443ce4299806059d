/*
 * Holds one group's edges; EdgeGroups.add fills it, and edges() returns a fresh cursor.
 */
package layout;

import graph.base.Edge;

/**
 * Edges that share one column.
 */
public class EdgeGroup {
    private final EdgeList edges = new EdgeList();

    void add(Edge edge) {
        edges.add(edge);
    }

    public ListCursor edges() {
        return edges.cursor();
    }
}
