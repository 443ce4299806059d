package app.ConnectionManager;

import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.EdgeMap;
import graph.layout.LayoutGraph;

/**
 * A layout step over a graph whose nodes stand in a tree of items; edges it splits are mapped to
 * their replacements.
 */
public abstract class Component {
    protected LayoutGraph graph;
    protected Hierarchy hierarchy;
    protected EdgeMap edgeReplacements;

    public void setGraph(LayoutGraph graph) {
        this.graph = graph;
        // A new edge map is made for each graph set, so replacements recorded for an earlier graph
        // are dropped.
        this.edgeReplacements = graph.createEdgeMap();
    }

    public void setHierarchy(Hierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    public abstract void layout(LayoutContext context);

    /**
     * Hands the end points of a split edge on to its pieces: the first piece keeps the source
     * point, the last the target point; reversed pieces run the other way.
     */
    protected void processSplit(Edge edge, EdgeList replacement, LayoutContext context, boolean reversed) {
        // When the replacement holds a single edge, first and last are the same edge, and it takes
        // both end points.
        Edge first = (Edge) replacement.firstCell().getValue();
        Edge last = (Edge) replacement.lastCell().getValue();
        if (reversed) {
            // A reversed piece runs from the old target, so the last piece starts where the edge
            // ended.
            graph.setSourcePointRel(last, graph.getTargetPointRel(edge));
            graph.setTargetPointRel(first, graph.getSourcePointRel(edge));
        } else {
            graph.setSourcePointRel(first, graph.getSourcePointRel(edge));
            graph.setTargetPointRel(last, graph.getTargetPointRel(edge));
        }
    }
}
