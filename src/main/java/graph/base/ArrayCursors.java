/*
 * Wraps an array in a node cursor or an edge cursor. Both share one walker that starts at index 0,
 * moves forward by next and can return to the start with toFirst. Each typed cursor casts the
 * shared value() to Node or Edge, and current repeats that answer.
 */
package graph.base;

/**
 * Cursors over a copy of the elements taken when the cursor is made, so that the graph may change
 * while they walk.
 */
final class ArrayCursors {
    private ArrayCursors() {
    }

    static NodeCursor nodes(Object[] values) {
        return new NodeArrayCursor(values);
    }

    static EdgeCursor edges(Object[] values) {
        return new EdgeArrayCursor(values);
    }

    private static class ArrayCursor {
        final Object[] values;
        int position;

        ArrayCursor(Object[] values) {
            this.values = values;
        }

        public boolean ok() {
            // Both bounds are checked, so a position outside the array reads as finished instead
            // of throwing.
            return position >= 0 && position < values.length;
        }

        public void next() {
            position++;
        }

        public void toFirst() {
            position = 0;
        }

        Object value() {
            // Gives null off the array, so node() and edge() return null after the walk rather
            // than throwing.
            return ok() ? values[position] : null;
        }
    }

    private static final class NodeArrayCursor extends ArrayCursor implements NodeCursor {
        NodeArrayCursor(Object[] values) {
            super(values);
        }

        public Node node() {
            // The cast expects the array to hold only nodes; any other element throws
            // ClassCastException here.
            return (Node) value();
        }

        public Node current() {
            return node();
        }
    }

    private static final class EdgeArrayCursor extends ArrayCursor implements EdgeCursor {
        EdgeArrayCursor(Object[] values) {
            super(values);
        }

        public Edge edge() {
            return (Edge) value();
        }

        public Edge current() {
            return edge();
        }
    }
}
