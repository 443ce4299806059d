/*
 * Keeps queued nodes in a GroupSorter heap by int priority and stores each node's heap entry in
 * the node map, so contains and put reach a node's entry without searching the heap. A node counts
 * as queued while its map value is not null; removeMin and clear set it back to null.
 */
package app.chain;

import app.graph.base.BatchAdapter;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;

/**
 * A node queue on a GroupSorter heap; the node map holds each queued node's heap entry.
 */
public class DefaultNodeQueue implements NodeQueue {
    private final BatchAdapter graph;
    private final NodeMap entries;
    private final GroupSorter heap = new GroupSorter(16);

    public DefaultNodeQueue(BatchAdapter graph, NodeMap entries) {
        this.graph = graph;
        this.entries = entries;
    }

    public void clear() {
        heap.clear();
        // Every node of the graph is reset, not just the queued ones, so entries left over from an
        // earlier use read as absent.
        graph.startWalk();
        for (NodeCursor nodes = graph.getWalk(); nodes.ok(); nodes.next()) {
            entries.set(nodes.node(), null);
        }
    }

    public void add(Node node, int priority) {
        entries.set(node, heap.add(priority, node));
    }

    public boolean isEmpty() {
        return heap.isEmpty();
    }

    public Node removeMin() {
        GroupSorter.Node2 first = heap.peek();
        heap.remove(first);
        entries.set(first.value, null);
        return (Node) first.value;
    }

    public boolean contains(Node node) {
        return entries.get(node) != null;
    }

    public void put(Node node, int priority) {
        // The node must be queued: its map value is the heap entry that add stored.
        heap.updatePriority((GroupSorter.Node2) entries.get(node), priority);
    }

    public void dispose() {
        clear();
    }
}
