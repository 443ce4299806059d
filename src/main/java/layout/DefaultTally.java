package layout;

import core.base.LayoutData;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.LayoutGraph;

/**
 * Puts the nodes in rows from x, y in the graph's order; a row ends before a node that would pass
 * the width, if one is set. The graph must be a LayoutGraph.
 */
public class DefaultTally implements Tally {
    private double width;
    private double height;
    private double x;
    private double y;
    private Object layoutHint;

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setLayoutHint(Object hint) {
        this.layoutHint = hint;
    }

    public void layout(Graph graph, NodeList[] components, LayoutData data) {
        LayoutGraph layout = (LayoutGraph) graph;
        double left = x;
        double top = y;
        double rowHeight = 0.0;
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Node node = cursor.node();
            // Wraps only when a width is set and the row already holds a node, so a node wider
            // than the width gets a row to itself. With width 100, nodes 60 and 50 wide go on two
            // rows.
            if (width > 0.0 && left > x && left + layout.getWidth(node) > x + width) {
                left = x;
                // Rows touch, with no gap between them.
                top += rowHeight;
                rowHeight = 0.0;
            }
            layout.setLocation(node, left, top);
            left += layout.getWidth(node);
            rowHeight = Math.max(rowHeight, layout.getHeight(node));
        }
    }
}
