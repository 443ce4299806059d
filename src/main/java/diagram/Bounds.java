package diagram;

import java.awt.geom.Rectangle2D;

/**
 * Bounds of diagram figures.
 */
public final class Bounds {
    /**
     * Only a holder for the nested Double class; it cannot be created from outside.
     */
    private Bounds() {
    }

    /**
     * Bounds in double precision.
     */
    public static class Double extends Rectangle2D.Double {
        public Double(double x, double y, double width, double height) {
            super(x, y, width, height);
        }
    }
}
