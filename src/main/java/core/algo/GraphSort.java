package core.algo;

import app.sort.SequenceGraph;
import graph.base.EdgeCursor;
import java.util.ArrayList;
import java.util.List;

public class GraphSort {

    /**
     * Numbers the nodes so that every edge goes from a lower to a higher number: order[node.index()]
     * gets the node's place. Returns false when the graph has a cycle; order is then incomplete.
     */
    public static boolean sortTopologically(SequenceGraph graph, int[] order) {
        // Node indices must run from 0 to count - 1, and order must be at least count long.
        int count = graph.nodeCount();
        List<List<Integer>> targets = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            targets.add(new ArrayList<>());
        }
        int[] remaining = new int[count];
        // Parallel edges are each counted; a self-loop keeps its node from ever becoming ready.
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            targets.get(edges.edge().source().index()).add(edges.edge().target().index());
            remaining[edges.edge().target().index()]++;
        }
        // Doubles as the queue: each node enters once, so count slots suffice.
        int[] ready = new int[count];
        int readyCount = 0;
        for (int i = 0; i < count; i++) {
            if (remaining[i] == 0) {
                ready[readyCount++] = i;
            }
        }
        int placed = 0;
        while (placed < readyCount) {
            int node = ready[placed];
            // A node's place is the turn it leaves the queue; e.g. edges 0->1 and 1->2 give order
            // 0, 1, 2.
            order[node] = placed++;
            for (int target : targets.get(node)) {
                if (--remaining[target] == 0) {
                    ready[readyCount++] = target;
                }
            }
        }
        // Nodes on or behind a cycle never become ready; their order entries stay as they were.
        return placed == count;
    }
}
