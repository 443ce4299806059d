package app.layout;

import graph.geom.Rect;

/**
 * A node's box: its upper left corner and its size.
 */
public class Node extends Rect {
    /**
     * x and y are the upper left corner, not the centre that GraphInformation keeps.
     */
    public Node(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
