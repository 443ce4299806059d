package app.cell;

import graph.layout.NodeLayout;

/**
 * The part of a node box on the placement axis.
 */
public class OrientedBox {
    private final double start;
    private final double extent;

    public OrientedBox(Transform transform, NodeLayout layout) {
        // Transposed, the placement axis is x, so x and width are taken; otherwise y and height.
        start = transform.transposed ? layout.getX() : layout.getY();
        extent = transform.transposed ? layout.getWidth() : layout.getHeight();
    }

    public double getStart() {
        return start;
    }

    public double getExtent() {
        return extent;
    }
}
