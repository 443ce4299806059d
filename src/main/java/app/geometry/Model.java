package app.geometry;

/**
 * The parts of an integration model: the integrands of its sections, and samples.
 */
public final class Model {
    /**
     * This is only a holder for nested types, and the private constructor keeps it from being
     * made.
     */
    private Model() {
    }

    public static final class Section {
        private Section() {
        }

        /**
         * A function that is sampled over a range.
         */
        public interface Integrand {
            /**
             * Each call gives a cursor over the range passed in.
             */
            Cursor cursor(Range range);
        }
    }

    /**
     * The value of an integrand at a point.
     */
    public static class Sample {
        private final Point point;
        private final double value;

        /**
         * The point and value are fixed once the sample is made.
         */
        public Sample(Point point, double value) {
            this.point = point;
            this.value = value;
        }

        public double value() {
            return value;
        }

        /**
         * Where a sample is taken.
         */
        public static class Point {
            private final double x;

            public Point(double x) {
                this.x = x;
            }
        }
    }
}
