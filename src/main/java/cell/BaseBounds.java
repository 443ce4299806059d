package cell;

import graph.geom.Point;

/**
 * The base of the bounds that blocks are measured against.
 */
public class BaseBounds {

    /**
     * The point a block is placed at.
     */
    public static class Anchor {
        private final Point position;

        /**
         * Holds the given point as it is, without copying it.
         */
        public Anchor(Point position) {
            this.position = position;
        }

        public Point getPosition() {
            return position;
        }
    }
}
