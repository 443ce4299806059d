package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Placeable {

    public static final double SCALE = 0.90d;

    private int count = 0;

    public static int depth = 0;

    private List children = new ArrayList();

    public class ActionStepC implements Stepper {
        private double x;
        private double y;
        private double z;

        private static final short STEP = 1;

        /**
         * Replaces x0 with x1 in a running total: grid holds the sum, origin the sum of squares.
         * Example: x0=2, x1=3 adds 1 to grid and 5 to origin.
         */
        private void stepXY(double x0, double x1) {
            grid.setX(grid.getX() - x0 + x1);
            origin.setX(origin.getX() + (x1 * x1 - x0 * x0));
        }

        private void stepYX(double x0, double x1) {
            grid.setY(grid.getY() - x0 + x1);
            origin.setY(origin.getY() + (x1 * x1 - x0 * x0));
        }

        private void stepXZ(double x0, double x1) {
            grid.setZ(grid.getZ() - x0 + x1);
            origin.setZ(origin.getZ() + (x1 * x1 - x0 * x0));
        }

        // Swaps the previous sample for the new one in the running sums and sums of squares.
        public void step(double dx, double dy, double dz) {
            // The old values are kept so layout receives both the replaced and the new sample of
            // each axis.
            double lastX = x;
            double lastY = y;
            double lastZ = z;
            // Each axis must be updated before its field is overwritten, since the helper needs
            // the old value.
            stepXY(x, dx);
            x = dx;
            stepYX(y, dy);
            y = dy;
            stepXZ(z, dz);
            z = dz;
            LayoutBox.this.layout(this, lastX, lastY, lastZ, dx, dy, dz);
        }
    }
}
