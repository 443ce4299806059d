package app.sort;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.Node;

/**
 * The node and edge infos of a layered layout; an info is made on first request.
 */
public class LayoutData {
    public static boolean stopFlag;

    private final Map<Node, NodeInfo> nodeInfos = new HashMap<>();
    private final Map<Edge, EdgeInfo> edgeInfos = new HashMap<>();

    /**
     * NodeInfo here is the nested subclass. The first request for a node makes an empty info and
     * keeps it, so this never returns null and later callers share that info.
     */
    public NodeInfo getNodeInfo(Node node) {
        return nodeInfos.computeIfAbsent(node, n -> new NodeInfo());
    }

    /**
     * Likewise made and kept on first request; never null.
     */
    public EdgeInfo getEdgeInfo(Edge edge) {
        return edgeInfos.computeIfAbsent(edge, e -> new EdgeInfo());
    }

    /**
     * The node info as the group steps see it.
     */
    public static class NodeInfo extends app.sort.NodeInfo {
    }
}
