/*
 * Checks DefaultNodeQueue as a min-priority queue over graph nodes, keeping per-node data through
 * a BatchAdapter and a map handle made from it. Nodes come out lowest priority first, put changes
 * a node's priority, and clear leaves the queue empty.
 */
package app.chain;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.base.BatchAdapter;
import graph.base.Graph;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class DefaultNodeQueueTest {

    @Test
    void givesNodesLowestPriorityFirst() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        Node d = graph.createNode();
        BatchAdapter adapter = new BatchAdapter(graph);
        NodeQueue queue = new DefaultNodeQueue(adapter, adapter.createMapHandle());
        // Clearing a queue that holds nothing yet must not fail.
        queue.clear();
        queue.add(a, 5);
        queue.add(b, 3);
        queue.add(c, 7);
        queue.add(d, 4);

        // After put, c has 1 and b has 9, so the order becomes c 1, d 4, a 5, b 9; put can both
        // lower and raise a priority.
        queue.put(c, 1);
        queue.put(b, 9);
        assertSame(c, queue.removeMin());
        assertFalse(queue.contains(c));
        assertTrue(queue.contains(a));
        assertSame(d, queue.removeMin());
        assertSame(a, queue.removeMin());
        assertSame(b, queue.removeMin());
        assertTrue(queue.isEmpty());
    }

    @Test
    void clearEmptiesTheQueue() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        BatchAdapter adapter = new BatchAdapter(graph);
        NodeQueue queue = new DefaultNodeQueue(adapter, adapter.createMapHandle());
        queue.add(a, 2);
        queue.clear();
        assertTrue(queue.isEmpty());
        assertFalse(queue.contains(a));
    }
}
