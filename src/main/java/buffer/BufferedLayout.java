/*
 * Saves the location and size of each node, and the relative end points and bend points of each
 * edge, then hands the graph to the wrapped layouter. Only on a RuntimeException or Error are
 * those saved values written back, and the same throwable is rethrown. Restoring covers only the
 * nodes and edges present before the call.
 */
package buffer;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.PointList;
import graph.geom.Point;
import graph.geom.Rect;
import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * Runs a layouter so that the graph gets all of its result or none: when the layouter fails, the
 * node boxes and edge paths it had changed are put back before the failure is passed on.
 */
public class BufferedLayout implements Layouter {
    private final Layouter layouter;

    public BufferedLayout(Layouter layouter) {
        this.layouter = layouter;
    }

    public void doLayout(LayoutGraph graph) {
        Map<Node, Rect> boxes = new HashMap<>();
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            Node node = c.node();
            // Each box keeps x, y, width and height, so a node at (10, 20) sized 30 by 40 gets
            // back exactly those four values.
            boxes.put(node, new Rect(graph.getX(node), graph.getY(node), graph.getWidth(node), graph.getHeight(node)));
        }
        Map<Edge, Point[]> ends = new HashMap<>();
        Map<Edge, PointList> paths = new HashMap<>();
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge edge = c.edge();
            // Index 0 holds the source end and index 1 the target end, matching how the restore
            // below reads them.
            ends.put(edge, new Point[] {graph.getSourcePointRel(edge), graph.getTargetPointRel(edge)});
            paths.put(edge, graph.getPoints(edge));
        }
        try {
            layouter.doLayout(graph);
        } catch (RuntimeException | Error e) {
            for (Map.Entry<Node, Rect> box : boxes.entrySet()) {
                Rect r = box.getValue();
                graph.setLocation(box.getKey(), r.getX(), r.getY());
                graph.setSize(box.getKey(), r.getWidth(), r.getHeight());
            }
            for (Map.Entry<Edge, PointList> path : paths.entrySet()) {
                Edge edge = path.getKey();
                graph.setSourcePointRel(edge, ends.get(edge)[0]);
                graph.setTargetPointRel(edge, ends.get(edge)[1]);
                graph.setPoints(edge, path.getValue());
            }
            // Rethrowing the same object gives the caller the layouter's own failure and stack
            // trace.
            throw e;
        }
    }
}
