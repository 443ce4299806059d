/*
 * Checks how LinkView reacts when a link of a layout graph gets a new end: the bends may be
 * dropped and the changed end point reset, and one undo record is handed to the graph. Each test
 * lays out a link with laidOut, calls onLinkChanged with a flag and two nodes, and then reads the
 * layout.
 */
package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import graph.base.Graph;
import graph.base.Link;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.LinkLayout;
import graph.util.DataProviderAdapter;

class LinkViewTest {

    /**
     * Keeps every object passed to record, in order, before passing it on to LayoutGraph, so a
     * test can count and run the records.
     */
    static class RecordingGraph extends LayoutGraph {
        final List<Object> records = new ArrayList<>();

        public void record(Object record) {
            records.add(record);
            super.record(record);
        }
    }

    RecordingGraph graph = new RecordingGraph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    Node c = graph.createNode();

    /**
     * Gives the link one bend at (5, 5), source point (1, 1) and target point (2, 2), all of which
     * differ from a fresh layout.
     */
    LinkLayout laidOut(Link link) {
        LinkLayout layout = graph.getLinkLayout(link);
        layout.addPoint(5, 5);
        layout.setSourcePoint(new Point(1, 1));
        layout.setTargetPoint(new Point(2, 2));
        return layout;
    }

    @Test
    void relinkedSourceDropsTheBendsAndResetsOnlyThatEnd() {
        Link link = new Link(graph, c, b);
        LinkLayout layout = laidOut(link);
        // The link runs from c to b and is reported with a and b, so only the source side changed.
        new LinkView().onLinkChanged(link, true, a, b);

        assertEquals(1, graph.records.size());
        assertEquals(0, layout.pointCount());
        assertEquals(Point.DEFAULT, layout.getSourcePoint());
        assertEquals(new Point(2, 2), layout.getTargetPoint());

        ((Runnable) graph.records.get(0)).run();
        assertEquals(1, layout.pointCount());
        assertEquals(new Point(1, 1), layout.getSourcePoint());
    }

    @Test
    void bendsStayForSelfLoopsKeptLinksOrWithoutReset() {
        Link loop = new Link(graph, c, a);
        LinkLayout loopLayout = laidOut(loop);
        // A self-loop on a keeps its bend but still has its source point reset.
        new LinkView().onLinkChanged(loop, true, a, a);
        assertEquals(1, loopLayout.pointCount());
        assertEquals(Point.DEFAULT, loopLayout.getSourcePoint());

        Link kept = new Link(graph, c, b);
        // The keep-points provider answers true only for the kept link, which then keeps its bend.
        graph.addDataProvider(LinkPolicy.KEEP_POINTS_KEY, new DataProviderAdapter() {
            public Object get(Object key) {
                return key == kept;
            }
        });
        LinkLayout keptLayout = laidOut(kept);
        new LinkView().onLinkChanged(kept, true, a, b);
        assertEquals(1, keptLayout.pointCount());

        Link moved = new Link(graph, c, b);
        LinkLayout movedLayout = laidOut(moved);
        // With the flag false the bends stay.
        new LinkView().onLinkChanged(moved, false, a, b);
        assertEquals(1, movedLayout.pointCount());
    }

    @Test
    void linkOfAPlainGraphIsIgnored() {
        Graph plain = new Graph();
        Node x = plain.createNode();
        // A link of a plain Graph, not a LayoutGraph, is ignored, so the null nodes cause no
        // failure.
        assertDoesNotThrow(() -> new LinkView().onLinkChanged(new Link(plain, x, x), true, null, null));
    }
}
