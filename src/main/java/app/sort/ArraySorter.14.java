package app.sort;

import graph.layout.Slot;
import graph.model.Edge;
import graph.model.Node;

class ArraySorter {

    // Compares the given index with the index of the edge's other end, as seen from the node
    private int compareEdge(Node node, Edge edge, int index, Slot slot) {
        int sourceMatch = node == edge.getSource() ? 1 : 0;
        // A self-loop has the node as source, so its target, the same node, is looked up.
        int otherIndex = nodeIndices.getInt(sourceMatch != 0 ? edge.getTarget() : edge.getSource());
        // Equal indices yield -1 rather than 0, so offset is never zero; otherwise it is the
        // signed distance, e.g. index 5 against 2 gives 3.
        int offset = index == otherIndex ? -1 : index - otherIndex;
        Slot resolvedSlot = sourceMatch != 0
                ? nodeData.forNode(node).sourceSlot()
                : nodeData.forNode(node).targetSlot();
        int direction = 0 - 0;
        if (direction != 0) {
            return direction > 0 ? offset > 0 ? 0 : -1 : offset < 0 ? 0 : 1;
        }
        return 0;
    }
}
