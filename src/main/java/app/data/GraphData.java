/*
 * Adapts a graph's node and edge cursors to the iterator interfaces that the writers consume. Each
 * call to nodes or edges takes a fresh cursor from the graph, so two walks never share a position.
 * In each iterator, hasNext asks whether the cursor is still on an element, and next returns the
 * current element and only then moves the cursor.
 */
package app.data;

import app.model.EdgeIterator;
import app.model.NodeIterator;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;

/**
 * The nodes and edges of a graph, as the GML writers walk them.
 */
public class GraphData {
    private final Graph graph;

    public GraphData(Graph graph) {
        this.graph = graph;
    }

    public NodeIterator nodes() {
        // The cursor is taken once, here, and captured by the iterator for the whole walk.
        NodeCursor cursor = graph.nodes();
        return new NodeIterator() {
            public boolean hasNext() {
                return cursor.ok();
            }

            public Node next() {
                // The element must be read before next() moves the cursor past it.
                Node node = cursor.node();
                cursor.next();
                return node;
            }
        };
    }

    public EdgeIterator edges() {
        EdgeCursor cursor = graph.edges();
        return new EdgeIterator() {
            public boolean hasNext() {
                return cursor.ok();
            }

            public Edge next() {
                Edge edge = cursor.edge();
                cursor.next();
                return edge;
            }
        };
    }
}
