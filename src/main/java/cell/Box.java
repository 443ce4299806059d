package cell;

import graph.geom.Point;

/**
 * A box of a given size at a position.
 */
class Box {
    private final Point position;
    private final Size size;

    Box(Point position, Size size) {
        this.position = position;
        this.size = size;
    }

    /**
     * Only the vertical extent is exposed: the top y and the height.
     */
    double getY() {
        return position.getY();
    }

    double getHeight() {
        return size.height;
    }
}
