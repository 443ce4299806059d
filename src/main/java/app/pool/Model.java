package app.pool;

/**
 * What a pool's slots are made of.
 */
public class Model {
    /**
     * The weight, mode and source of a slot.
     */
    public static class Properties {
        /**
         * Weight starts at 0.0 and source at null until set; nothing checks the values.
         */
        private double weight;
        /**
         * A byte, so the mode ranges from -128 to 127.
         */
        private byte mode;
        private Source source;

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public byte getMode() {
            return mode;
        }

        public void setMode(byte mode) {
            this.mode = mode;
        }

        public Source getSource() {
            return source;
        }

        public void setSource(Source source) {
            this.source = source;
        }
    }
}
