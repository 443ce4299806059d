package app;

/**
 * Directions in the plane.
 */
public final class Geometry {
    private Geometry() {
    }

    /**
     * A direction along one of the two axes: forwards or backwards.
     */
    public enum Side {
        /**
         * The axis is 0 or 1, and each axis has one forward and one backward constant, four in
         * all.
         */
        AXIS0_FORWARD(0, true),
        AXIS0_BACKWARD(0, false),
        AXIS1_FORWARD(1, true),
        AXIS1_BACKWARD(1, false);

        private final int axis;
        private final boolean forward;

        Side(int axis, boolean forward) {
            this.axis = axis;
            this.forward = forward;
        }

        public int getAxis() {
            return axis;
        }

        /**
         * True only for the two FORWARD constants.
         */
        public boolean isForward() {
            return forward;
        }
    }
}
