package graph.base;

/**
 * A linked list of edges.
 */
public class EdgeList extends CellList {
    public EdgeCursor edges() {
        return ArrayCursors.edges(toArray());
    }

    public EdgeCursor cursor() {
        return edges();
    }
}
