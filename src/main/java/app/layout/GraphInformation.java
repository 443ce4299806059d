package app.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.Point;
import graph.layout.LayoutGraph;

/**
 * What a running layout knows of its graph: each node's centre and size, taken when it starts, and
 * who hears of the nodes it moves.
 */
public class GraphInformation extends LayoutContext {
    private final Map<Node, NodeInfo> infos = new HashMap<>();
    private final List<NodeMoveListener> listeners = new ArrayList<>();

    public GraphInformation(LayoutGraph graph) {
        super(graph);
        // This is read once, so a node added to the graph later gets no info. Size is the larger
        // side, e.g. 30 by 50 gives 50.
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Node node = cursor.node();
            Point center = graph.getCenter(node);
            infos.put(node, new NodeInfo(node, center.getX(), center.getY(),
                    Math.max(graph.getWidth(node), graph.getHeight(node))));
        }
    }

    /**
     * Returns null for a node that the graph gained after the layout started.
     */
    public NodeInfo getNodeInfo(Node node) {
        return infos.get(node);
    }

    public void addNodeMoveListener(NodeMoveListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the node's centre, in the graph too, and tells the listeners.
     */
    public void moveNode(Node node, double x, double y) {
        // The node must have been in the graph at the start, because its info is used without a
        // check.
        NodeInfo info = infos.get(node);
        // The event copies the old place and size now, but its getX() and getY() read info, so
        // after the next two lines they give the new place.
        NodeMoveListener.Event event = new NodeMoveListener.Event(info, info.x, info.y, info.size);
        info.x = x;
        info.y = y;
        getGraph().setCenter(node, x, y);
        // Listeners are walked over a copy, so one may add a listener while being told; the new
        // one hears only later moves.
        for (NodeMoveListener listener : new ArrayList<>(listeners)) {
            listener.nodeMoved(event);
        }
    }
}
