package app.sort;

import graph.base.Edge;
import graph.base.Node;

/**
 * What a layered layout knows of one node: its type, the edge or node it stands for, its group.
 */
public class NodeInfo {
    /**
     * Package fields set directly by the group steps; only parent has a setter. Until set, getters
     * give 0 or null.
     */
    byte type;
    Edge associatedEdge;
    Node associatedNode;
    Node groupNode;
    GroupInfo groupInfo;
    Node parent;

    public byte getType() {
        return type;
    }

    public Edge getAssociatedEdge() {
        return associatedEdge;
    }

    public Node getAssociatedNode() {
        return associatedNode;
    }

    public Node getGroupNode() {
        return groupNode;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }
}
