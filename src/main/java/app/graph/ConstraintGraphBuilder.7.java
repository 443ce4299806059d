package app.graph;

import app.Constraints;

public class ConstraintGraphBuilder {

    // Returns the first node whose constraint matches the key; with singleStep set, only the first node is checked.
    private NodeModel.Group.Node findNode(NodeGraph graph, Constraints.Key key, SearchContext context) {
        // The flag is read once on entry, so a change to GraphSettings.singleStep mid-search does
        // not affect this call.
        boolean done = GraphSettings.singleStep;
        NodeCursor cursor = graph.cursor();
        while (cursor.hasNext()) {
            NodeModel.Group.Node current = cursor.current();
            if (graph.constraintOf(current).matches(key)) {
                return current;
            }
            cursor.advance();
            if (done) {
                break;
            }
        }
        // Null means no node matched, including when the graph is empty.
        return null;
    }

    public BatchAdapter resolve() {
        return adapter;
    }
}
