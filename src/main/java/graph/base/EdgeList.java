package graph.base;

/**
 * A linked list of edges.
 */
public class EdgeList extends CellList {
    /**
     * The cursor walks a copy, so later list changes do not reach it.
     */
    public EdgeCursor edges() {
        return ArrayCursors.edges(toArray());
    }

    public EdgeCursor cursor() {
        return edges();
    }

    public EdgeList() {
    }

    public EdgeList(EdgeCursor cursor) {
        append(cursor);
    }

    // Adds the edges from the cursor's position on.
    public void append(EdgeCursor cursor) {
        // Uses the cursor up: afterwards it stands past the end.
        for (; cursor.ok(); cursor.next()) {
            add(cursor.edge());
        }
    }
}
