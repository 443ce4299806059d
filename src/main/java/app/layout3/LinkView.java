package app.layout3;

import graph.LinkRecord;
import graph.base.Graph;
import graph.base.Link;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.LinkLayout;

/**
 * Updates the layout of a link after its end nodes have changed.
 */
public class LinkView implements LinkChangeListener {

    public void onLinkChanged(Link link, boolean resetPoints, Node previousSource, Node previousTarget) {
        Graph graph = link.getGraph();
        // A graph that is not a LayoutGraph has no link layout to update, so the change is
        // ignored.
        if (graph != null && graph instanceof LayoutGraph) {
            boolean keepPoints = LinkPolicy.of(graph).keepsPoints(link);
            // Identity comparison: only a different node object counts as a change.
            boolean sourceChanged = previousSource != link.getSource();
            boolean targetChanged = previousTarget != link.getTarget();
            LayoutGraph layoutGraph = (LayoutGraph) graph;
            LinkLayout layout = layoutGraph.getLinkLayout(link);
            // The record is taken before any points are cleared or reset, so it captures the
            // layout as it was.
            layoutGraph.record(new LinkRecord(link).create());
            // Drop the bend points unless they are kept or the link was a self-loop
            if (!keepPoints && resetPoints && previousSource != previousTarget) {
                layout.clearPoints();
            }
            if (sourceChanged) {
                // Only the moved end is reset; an unchanged end keeps its point.
                layout.setSourcePoint(Point.DEFAULT);
            }
            if (targetChanged) {
                layout.setTargetPoint(Point.DEFAULT);
            }
        }
    }
}
