package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Measurable {

    public static final double DAMPING = 0.9;

    private int size;
    private double scale;
    private double offset;
    private double width;
    private List items = new ArrayList<>();
    public static int counter;

    /**
     * This is an inner class, so each instance is tied to one LayoutBox and reads that box's width
     * and offset.
     */
    public class ActionStepC implements Step {

        private double mass;
        private double speed;
        private double drag;
        private double energy;
        private static final short STATE_IDLE = 0;
        private static final short STATE_RUNNING = 1;
        private static final short STATE_DONE = 2;
        private static final short STATE_FAILED = 3;
        private double value;

        /**
         * The right edge is passed as the second argument, so the result depends on the other
         * spec's width and mass together.
         */
        public void configure(StepSpec other) {
            setValues(other.getValue(),
                    other.getRight(),
                    other.getDrag());
        }

        public Deduper getFallback() {
            return fallback;
        }

        public void setDrag(double drag) {
            this.drag = drag;
        }

        public double getDrag() {
            return drag;
        }

        public double getEnergy() {
            return energy;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public void setEnergy(double energy) {
            this.energy = energy;
        }

        public double getLeft() {
            // Left and right edges are centred on getWidth() of the enclosing box, so mass acts as
            // the full horizontal extent: width 10 and mass 4 give edges at 8 and 12.
            return getWidth() - mass / 2.0;
        }

        public double getRight() {
            return getWidth() + mass / 2.0;
        }

        /**
         * Top and bottom are centred on the enclosing box's offset, with speed as the full
         * vertical extent: offset 6 and speed 2 give edges at 5 and 7.
         */
        public double getTop() {
            return getOffset() - speed / 2.0;
        }

        public double getBottom() {
            return getOffset() + speed / 2.0;
        }

        State getBoxState() {
            return boxState;
        }
    }

    public class Node implements Element {

        private double padding = 50.0;
        private common.model.Connector connector;
        private ActionStepC first;
        private ActionStepC second;
        private State state = new SimpleState();
    }
}
