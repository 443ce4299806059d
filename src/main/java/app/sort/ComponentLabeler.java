package app.sort;

import core.base.GraphNode;
import core.base.NodeIntMap;
import graph.base.EdgeCursor;
import java.util.HashMap;
import java.util.Map;

/**
 * Labels the connected components of a sort graph, whatever the direction of its edges.
 */
class ComponentLabeler {

    // Stores the component of each visible node in map, numbered from 0, and returns how many
    // components there are.
    static int labelComponents(SortGraph graph, NodeIntMap map) {
        Map<Integer, GraphNode> nodes = new HashMap<>();
        Map<Integer, Integer> parent = new HashMap<>();
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            nodes.put(cursor.node().index(), cursor.node());
            parent.put(cursor.node().index(), cursor.node().index());
        }
        for (GraphNode node : nodes.values()) {
            for (EdgeCursor edges = node.outEdges(); edges.ok(); edges.next()) {
                int target = edges.edge().target().index();
                // Edges to nodes outside the visible set are ignored.
                if (nodes.containsKey(target)) {
                    // Joins the two roots, so the direction of the edge does not matter.
                    parent.put(root(parent, target), root(parent, node.index()));
                }
            }
        }
        Map<Integer, Integer> labels = new HashMap<>();
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            int root = root(parent, cursor.node().index());
            if (!labels.containsKey(root)) {
                // Labels follow the order in which the cursor first meets each component.
                labels.put(root, labels.size());
            }
            map.setInt(cursor.node(), labels.get(root));
        }
        // Example: nodes 0, 1, 2 with one edge 0 to 1 give labels 0, 0, 1 and return 2; an empty
        // graph returns 0.
        return labels.size();
    }

    private static int root(Map<Integer, Integer> parent, int index) {
        // A root points to itself; the int operand unboxes the Integer, so large indices compare
        // by value.
        while (parent.get(index) != index) {
            index = parent.get(index);
        }
        return index;
    }
}
