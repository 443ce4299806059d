package app.sort;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds edges whose removal leaves a sequence graph without cycles.
 */
class CycleBreaker {

    // Marks true in cycleEdges the edges to remove. Edges are kept from the most costly down, and
    // an edge is marked when the kept ones already lead from its target back to its source.
    static void markCycleEdges(SequenceGraph graph, EdgeMap cycleEdges, EdgeMap costs) {
        List<Edge> edges = new ArrayList<>();
        for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
            edges.add(cursor.edge());
        }
        // Highest cost first; List.sort is stable, so equal costs keep cursor order.
        edges.sort((a, b) -> Double.compare(costs.getDouble(b), costs.getDouble(a)));
        List<List<Integer>> kept = new ArrayList<>();
        // Node indices must lie below nodeCount to index this list.
        for (int i = 0; i < graph.nodeCount(); i++) {
            kept.add(new ArrayList<>());
        }
        for (Edge edge : edges) {
            int source = edge.source().index();
            int target = edge.target().index();
            // A self-loop starts the search at its own source, so it is always marked.
            if (reaches(kept, target, source)) {
                // Example: a to b at cost 3 is kept first, then b to a at cost 1 closes a cycle
                // and is marked.
                cycleEdges.setBool(edge, true);
            } else {
                // Kept edges are never marked; their entries in cycleEdges are left as they were.
                kept.get(source).add(target);
            }
        }
    }

    private static boolean reaches(List<List<Integer>> kept, int from, int to) {
        boolean[] seen = new boolean[kept.size()];
        List<Integer> stack = new ArrayList<>();
        stack.add(from);
        while (!stack.isEmpty()) {
            int node = stack.remove(stack.size() - 1);
            if (node == to) {
                return true;
            }
            if (!seen[node]) {
                seen[node] = true;
                stack.addAll(kept.get(node));
            }
        }
        return false;
    }
}
