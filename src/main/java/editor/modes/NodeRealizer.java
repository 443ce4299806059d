package editor.modes;

import graph.geom.Rect;

/**
 * The box of a node. Edges meet it at its centre.
 */
public class NodeRealizer extends Rect implements NodeShape {
    public static int z;

    public NodeRealizer(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public GridPoint getPortLocation(Edge edge) {
        // Ignores the edge. For example, a box at 0,0 sized 40 by 20 gives 20,10.
        return new GridPoint(getX() + getWidth() / 2, getY() + getHeight() / 2);
    }
}
