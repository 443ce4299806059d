package graph;

import graph.base.Link;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.LinkLayout;

/**
 * Takes a copy of a link's path, to put it back later.
 */
public class LinkRecord {
    private final Link link;

    public LinkRecord(Link link) {
        this.link = link;
    }

    /**
     * Returns an undo step that gives the link the path it has now.
     */
    public Runnable create() {
        // The link's graph must be a LayoutGraph; any other graph throws ClassCastException.
        LinkLayout layout = ((LayoutGraph) link.getGraph()).getLinkLayout(link);
        Point source = layout.getSourcePoint();
        Point target = layout.getTargetPoint();
        // The path is read now, so the step puts back this path even after later changes.
        Point[] bends = new Point[layout.pointCount()];
        for (int i = 0; i < bends.length; i++) {
            bends[i] = layout.getPoint(i);
        }
        return () -> {
            layout.setSourcePoint(source);
            layout.setTargetPoint(target);
            // Clears first, so the saved bends replace the current ones rather than adding to
            // them.
            layout.clearPoints();
            for (Point p : bends) {
                layout.addPoint(p.getX(), p.getY());
            }
        };
    }
}
