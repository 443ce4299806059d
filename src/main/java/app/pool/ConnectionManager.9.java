package app.pool;

import java.util.Comparator;

public class ConnectionManager
        implements Keyed {

    /**
     * Reads and writes the enclosing manager's currentKey, so every holder of one manager shares a
     * single key.
     */
    private final class KeyHolder
            implements Keyed {

        public Key getKey() {
            return currentKey;
        }

        public void setKey(Key key) {
            currentKey = key;
        }
    }

    static class Point {

        public double x;
        public double y;
    }

    static class SolverState {

        public double lowerBound;
        public double x;
        public double y;
        public double residual;
        public double minStep;
        public double epsilon;
        public double tolerance;
        public double step;
        public Session.Context.Handle handle;
        public double upperBound;
        public double relativeTolerance;
        public double error;
        public double previousError;
        public double integral;

        public SolverState(double x, double y) {
            // Runs before x and y are set; reset() never touches x, y or handle, so they keep
            // their values across later resets.
            reset();
            this.x = x;
            this.y = y;
        }

        public void reset() {
            // restores the default constants used by the numeric calculation
            tolerance = 1e-06;
            step = 0.1;
            epsilon = 1e-06;
            error = 0.0;
            previousError = 0.0;
            integral = 0.0;
            minStep = 0.0;
            residual = 0.0;
            minStep = 1e-06;
            lowerBound = 0.0;
            upperBound = 0.0;
            relativeTolerance = 1e-06;
        }
    }

    static class Block {

        public Block(int i, double d1, double d2, double d3, double d4) {
            left = d1;
            top = d2;
            kind = i;
            sx = d3;
            sy = d3;
            weight = d4;
            // An index of -1 marks a block not yet placed; right and bottom stay 0.0 until set.
            index = -1;
        }

        public double left;
        public double top;
        public int kind;
        public double right;
        public double bottom;
        public double sx;
        public double sy;
        public double weight;
        public int index;
    }

    // Orders blocks by sx, largest first.
    class BlockComparator implements Comparator {

        public int compare(Object a, Object b) {
            Block a1 = (Block) a;
            Block a2 = (Block) b;

            if (a1.sx < a2.sx) {
                return 1;
            }
            else if (a1.sx > a2.sx) {
                return -1;
            }
            // Equal sx values, and any NaN, compare as 0, so NaN blocks sort as ties.
            return 0;
        }
    }
}
