package graph.view;

import graph.layout.NodeLayout;

/**
 * The realizer of a node: its box. Subclasses that hold more override createCopy.
 */
public class NodeRealizer extends NodeLayout {
    public NodeRealizer createCopy() {
        NodeRealizer copy = new NodeRealizer();
        copy.setLocation(getX(), getY());
        copy.setSize(getWidth(), getHeight());
        return copy;
    }
}
