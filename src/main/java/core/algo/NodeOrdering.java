/*
 * Orders the graph's nodes topologically by repeatedly taking nodes whose incoming edges are used
 * up, counting only edges between nodes the graph's cursor yields. Incoming counts are tallied
 * first. Nodes with none seed a list that grows as other nodes drop to zero. Any nodes still above
 * zero, on a cycle or reachable only through one, are appended in cursor order. The returned
 * sequence hands out cursors that each walk that fixed list.
 */
package core.algo;

import app.sort.NodeCursor;
import app.sort.NodeSequence;
import app.sort.SortGraph;
import core.base.GraphNode;
import graph.base.EdgeCursor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NodeOrdering {

    /**
     * The visible nodes of the graph, each after all nodes with an edge to it; nodes on a cycle
     * follow the others in the order the graph holds them.
     */
    public static NodeSequence order(SortGraph graph) {
        // Keyed by index in cursor order, so later loops keep that order and containsKey can skip
        // edges that leave the set.
        Map<Integer, GraphNode> nodes = new LinkedHashMap<>();
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            nodes.put(cursor.node().index(), cursor.node());
        }
        Map<Integer, Integer> remaining = new LinkedHashMap<>();
        for (GraphNode node : nodes.values()) {
            // putIfAbsent keeps a count an earlier node's edge already raised; it only gives nodes
            // without incoming edges a 0.
            remaining.putIfAbsent(node.index(), 0);
            for (EdgeCursor edges = node.outEdges(); edges.ok(); edges.next()) {
                int target = edges.edge().target().index();
                if (nodes.containsKey(target)) {
                    remaining.merge(target, 1, Integer::sum);
                }
            }
        }
        List<GraphNode> order = new ArrayList<>();
        for (GraphNode node : nodes.values()) {
            if (remaining.get(node.index()) == 0) {
                order.add(node);
            }
        }
        // The list grows while it is walked, so size() is read again on each pass; for a→b, b→c, a
        // seeds the list, then b and c are appended as their counts reach 0.
        for (int i = 0; i < order.size(); i++) {
            for (EdgeCursor edges = order.get(i).outEdges(); edges.ok(); edges.next()) {
                int target = edges.edge().target().index();
                if (nodes.containsKey(target) && remaining.merge(target, -1, Integer::sum) == 0) {
                    order.add(nodes.get(target));
                }
            }
        }
        // Nodes still above zero lie on a cycle or behind one.
        for (GraphNode node : nodes.values()) {
            if (remaining.get(node.index()) > 0) {
                order.add(node);
            }
        }
        return () -> new NodeCursor() {
            private int index;

            public boolean ok() {
                return index < order.size();
            }

            public GraphNode node() {
                return order.get(index);
            }

            public void next() {
                index++;
            }
        };
    }
}
