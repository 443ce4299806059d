package app.layout;

import graph.base.Node;

/**
 * Where a running layout holds a node: its centre and its size.
 */
public class NodeInfo {
    private final Node node;
    /**
     * Package-visible so GraphInformation.moveNode can update the centre; size is never changed
     * there.
     */
    double x;
    double y;
    double size;

    public NodeInfo(Node node, double x, double y, double size) {
        this.node = node;
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public Node getNode() {
        return node;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getSize() {
        return size;
    }
}
