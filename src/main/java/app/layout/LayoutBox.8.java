package app.layout;

public class LayoutBox
    implements Sized {
    public static final double SCALE = 0.9;
    protected int state;
    public static int depth;

    /**
     * Phase is a bit set: 1 is active and 2 is pinned, so STATE_DONE (3) means both bits are set.
     */
    public class ActionStepC
        implements Step {
        private double originX;
        private double originY;
        private double scale = SCALE;
        private double ratio;
        private static final short STATE_IDLE = 0;
        private static final short STATE_DONE = 3;
        private short phase = 0;
        private double offset;

        ActionStepC(Host host) {
            parent = host;
            // The outer box's target must already be set, because layoutChildren dereferences it.
            layoutChildren();
        }

        public boolean hasTarget() {
            return target != null;
        }

        public boolean isDone() {
            // This is true only when both the active and pinned bits are set.
            return phase == STATE_DONE;
        }

        // The flag only stays set while depth is 0; otherwise it is cleared.
        public void setPinned(boolean value) {
            if (value) {
                phase |= 2;
                if (LayoutBox.depth == 0) {
                    return;
                }
            }

            phase &= ~2;
        }

        public void setTarget(Step target) {
            // This writes the enclosing box's field, so every step of the same LayoutBox sees the
            // new target.
            LayoutBox.this.target = target;
        }

        public boolean isActive() {
            // This is true if either bit is set, including pinned without active.
            return phase != STATE_IDLE;
        }

        public Step getTarget() {
            return target;
        }

        // The flag only stays set while depth is 0; otherwise it is cleared.
        public void setActive(boolean value) {
            if (value) {
                phase |= 1;
                if (LayoutBox.depth == 0) {
                    return;
                }
            }

            phase &= ~1;
        }

        public void layoutChildren() {
            geometry.Shape.Bounds bounds = LayoutBox.this.target.boundsFor(parent);
            setOrigin(bounds.getWidth(),
                      bounds.getHeight());
            // The offset is the bounds centre. For example, x=10 and width=20 give 20.
            setOffset(bounds.getX() +
                      bounds.getWidth() / 2.0,
                      bounds.getY() +
                      bounds.getHeight() / 2.0, 0.0);
        }

        public void setOrigin(double originX, double originY) {
            this.originX = originX;
            this.originY = originY;
            layoutStep();
        }

        private void layoutStep() {
            // For example, origin 20 and 40 give a ratio of 15.
            ratio = (originX + originY) / 4.0;
        }

        public void run() {
            layoutStep();
        }
    }
}
