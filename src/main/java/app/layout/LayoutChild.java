package app.layout;

/**
 * A child of a box; laying the box out attaches the child to the measure of that pass.
 */
public class LayoutChild {
    /**
     * This is null until the child is first attached; each pass replaces it with that pass's
     * measure.
     */
    private Measure measure;

    public void attach(Measure measure) {
        this.measure = measure;
    }

    public Measure getMeasure() {
        return measure;
    }

    /**
     * One layout pass of a box: its owner, the parent's bounds and the gap between children.
     */
    public static class Measure {
        private final LayoutBox box;
        private final LayoutOwner owner;
        private final double x;
        private final double y;
        private final double width;
        private final double height;
        private final double gap;

        /**
         * x, y, width and height describe the parent's bounds, not the child's.
         */
        public Measure(LayoutBox box, LayoutOwner owner, double x, double y, double width, double height, double gap) {
            this.box = box;
            this.owner = owner;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.gap = gap;
        }

        public double getGap() {
            return gap;
        }
    }
}
