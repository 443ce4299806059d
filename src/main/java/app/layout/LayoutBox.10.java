package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Measurable {

    public static final double DEFAULT_RATIO = 0.9;
    protected int spacing;
    private List children = new ArrayList();
    public static int nextId;
    private int size;

    /**
     * Moves a {@link Position} one coordinate at a time and reports each move
     * to the enclosing box with the old and the new coordinates.
     */
    public class ActionStepC implements Movable {

        private double origin;
        private double length;
        private static final short STEP = 1;
        private short next = 0;
        private double start;

        public void setPosition(Position other) {
            // Delegates to moveTo so all three axes move together rather than through three
            // separate setX, setY and setZ reports.
            moveTo(other.getX(),
                    other.getY(),
                    other.getZ());
        }

        public void setX(double x) {
            double oldX = position.getX();
            // The hook runs before the position is written, so it still sees the old X.
            onXChanging(position.getX(),
                    x);
            position.setX(x);
            // The old coordinate is read before setX so the listener receives both the previous
            // and the new position; the two unchanged axes are read after the write and equal
            // their old values.
            LayoutBox.this.positionChanged(this,
                    oldX,
                    position.getY(),
                    position.getZ(),
                    x,
                    position.getY(),
                    position.getZ());
        }

        public void setY(double y) {
            double oldY = position.getY();
            onYChanging(position.getY(),
                    y);
            position.setY(y);
            LayoutBox.this.positionChanged(this,
                    position.getX(),
                    oldY,
                    position.getZ(),
                    position.getX(),
                    y,
                    position.getZ());
        }

        public void setZ(double z) {
            double oldZ = position.getZ();
            onZChanging(position.getZ(),
                    z);
            position.setZ(z);
            LayoutBox.this.positionChanged(this,
                    position.getX(),
                    position.getY(),
                    oldZ,
                    position.getX(),
                    position.getY(),
                    z);
        }

        public Position getPosition() {
            // Returns the live position object, so changes made through it bypass the change hooks
            // and reports.
            return position;
        }
    }
}
