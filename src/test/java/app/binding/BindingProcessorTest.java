/*
 * Checks a shortest-path processor that must be given an adapter through init before start(source,
 * target, costs) can answer, and that must be disposed before init may be called again. start
 * returns the cheapest edge list by the int costs in an EdgeMap, or null when the target cannot be
 * reached. The processor object is reused across queries.
 */
package app.binding;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.base.BatchAdapter;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.EdgeMap;
import graph.base.Graph;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class BindingProcessorTest {
    private final Graph graph = new Graph();
    private final Node s = graph.createNode();
    private final Node a = graph.createNode();
    private final Node t = graph.createNode();
    private final Node lone = graph.createNode();
    /**
     * Per-edge integer costs that start reads as path weights; the edge helper fills it.
     */
    private final EdgeMap cost = graph.createEdgeMap();

    private Edge edge(Node from, Node to, int c) {
        Edge edge = graph.createEdge(from, to);
        cost.setInt(edge, c);
        return edge;
    }

    @Test
    void findsTheCheapestPathByEdgeCosts() {
        Edge sa = edge(s, a, 2);
        Edge at = edge(a, t, 3);
        // The direct edge costs 10 while the route through a costs 2 + 3 = 5, so the expected path
        // goes through a.
        edge(s, t, 10);
        BindingProcessor processor = new BindingProcessor();
        processor.init(new BatchAdapter(graph));

        EdgeList path = processor.start(s, t, cost);
        assertArrayEquals(new Object[] {sa, at}, path.toArray());
        // lone has no edges at all, so no path exists and start returns null instead of an empty
        // list.
        assertNull(processor.start(s, lone, cost));
        assertArrayEquals(new Object[] {sa}, processor.start(s, a, cost).toArray());
        processor.dispose();
    }

    @Test
    void pathFromANodeToItselfIsEmptyAfterAnEarlierQuery() {
        edge(s, a, 1);
        BindingProcessor processor = new BindingProcessor();
        processor.init(new BatchAdapter(graph));
        // An earlier query runs first so that a later self-query is checked on a processor that
        // already holds state from a previous search.
        processor.start(s, a, cost);
        assertEquals(0, processor.start(a, a, cost).size());
    }

    @Test
    void checksItsLifecycle() {
        BindingProcessor processor = new BindingProcessor();
        // Before init, both start and dispose throw.
        assertThrows(RuntimeException.class, () -> processor.start(s, t, cost));
        assertThrows(RuntimeException.class, processor::dispose);
        BatchAdapter adapter = new BatchAdapter(graph);
        processor.init(adapter);
        // A second init without dispose between them throws; after dispose the same adapter can be
        // given to init again.
        assertThrows(RuntimeException.class, () -> processor.init(adapter));
        processor.dispose();
        processor.init(adapter);
    }
}
