package app.sort;

import graph.base.CellList;
import graph.base.Edge;
import graph.base.Node;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What a layered layout knows of a group: the distance kept from its border.
 */
public class GroupInfo {
    private final double borderDistance;

    public GroupInfo(double borderDistance) {
        this.borderDistance = borderDistance;
    }

    public double getBorderDistance() {
        return borderDistance;
    }

    // A group of edges that run through one group node per layer: the node, the edges into and
    // out of it that chain it to the group's nodes in other layers, the edges still waiting for
    // their path, and the edge that replaces each original one.
    Object groupId;
    final CellList edges = new CellList();
    Node groupNode;
    Edge inEdge;
    Edge outEdge;
    /**
     * Entries of the same group in neighbouring layers.
     */
    GroupInfo previous;
    GroupInfo next;
    /**
     * Keeps insertion order and holds each edge only once.
     */
    Set<Object> pendingEdges = new LinkedHashSet<>();
    final Map<Object, Object> replacementEdges = new HashMap<>();

    GroupInfo(Object groupId) {
        // An edge group has no border, so its border distance is 0.
        this(0);
        this.groupId = groupId;
    }
}
