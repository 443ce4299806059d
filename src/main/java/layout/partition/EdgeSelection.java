package layout.partition;

import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.EdgeMap;

/**
 * The edges of a cursor that the map marks true.
 */
public class EdgeSelection extends EdgeList {
    public EdgeSelection(EdgeCursor edges, EdgeMap marks) {
        // Uses up the cursor: after construction it stands past the last edge.
        for (; edges.ok(); edges.next()) {
            if (marks.getBool(edges.edge())) {
                add(edges.edge());
            }
        }
    }
}
