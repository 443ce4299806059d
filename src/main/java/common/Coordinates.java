package common;

/**
 * Coordinates as they stand in a file, not yet read as numbers.
 */
public final class Coordinates {
    private Coordinates() {
    }

    public static class Pair {
        /**
         * Kept as text, so a malformed number shows only when it is parsed.
         */
        private final String x;
        private final String y;

        public Pair(String x, String y) {
            this.x = x;
            this.y = y;
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
