package cell;

/**
 * The four directions a cell can face, and vectors turned by them.
 */
final class Directions {
    private Directions() {
    }

    enum Direction {
        NORTH, EAST, SOUTH, WEST
    }

    static final class Vector {
        static final Direction NORTH = Direction.NORTH;
        static final Direction SOUTH = Direction.SOUTH;
        static final Direction WEST = Direction.WEST;
        static final Direction EAST = Direction.EAST;

        private final double x;
        private final double y;

        private Vector(double x, double y) {
            this.x = x;
            this.y = y;
        }

        static Vector scale(double x, double y) {
            return new Vector(x, y);
        }

        // This vector turned a quarter clockwise for each step from NORTH to the direction.
        Vector at(Direction direction) {
            Vector v = this;
            // Relies on the declaration order NORTH, EAST, SOUTH, WEST; reordering the enum
            // changes the turns.
            for (int i = 0; i < direction.ordinal(); i++) {
                // Each step maps (x, y) to (-y, x): (1, 0) becomes (0, 1) at EAST and (-1, 0) at
                // SOUTH.
                v = new Vector(-v.y, v.x);
            }
            return v;
        }

        // 0 gives x, 1 gives y
        double get(int index) {
            // Any index other than 0 gives y.
            return index == 0 ? x : y;
        }
    }
}
