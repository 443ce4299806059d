package app.cell;

import java.util.Comparator;

/**
 * Holds a tolerance-based entry ordering and the Node type.
 */
public class Integrator extends Cell {

    /**
     * The tolerance to use for comparing numbers.  One number is considered
     *  less than another if is at least this much less than the other.
     */
    private static double TOLERANCE = 1000.0;

    /**
     * Orders entries by the value looked up for their keys, and by the total
     * of their nodes where those values lie within the tolerance.
     */
    class EntryComparator implements Comparator {

        public int compare(Object o1, Object o2) {
            app.data.Model.Key k1 = ((app.data.Model.Entry) o1).getKey();
            app.data.Model.Key k2 = ((app.data.Model.Entry) o2).getKey();
            double d1 = accessor.getDouble(k1);
            double d2 = accessor.getDouble(k2);
            // Values within TOLERANCE of each other count as equal here, so this ordering is not
            // transitive: with a tolerance of 1000, 0 ties 900 and 900 ties 1800, yet 0 sorts
            // before 1800.
            if (d1 > d2 + TOLERANCE) return 1;
            if (d1 + TOLERANCE < d2) return -1;
            // Only when the looked-up values tie do the node totals decide the order, compared
            // exactly with no tolerance.
            d1 = nodeFor(k1).total();
            d2 = nodeFor(k2).total();
            double total = d1 - d2;
            if (total > 0.0) return 1;
            if (total < 0.0) return -1;
            return 0;
        }
    }

    public static class Node {

        LinkedNodeList list;

        public double first;

        public double second;

        public double third;

        public double value;

        double offset;

        double scale;

        /**
         * Creates a <code>Node</code> for the specified value.
         *
         * @param v the value held by this node.
         */
        Node(double v) {
            value = v;
            list = new LinkedNodeList();
        }

        /**
         * Returns the sum of the first, second and third terms.
         *
         * @return the total of the three terms.
         */
        public double total() {
            // Terms are added in the order first, second, third.
            return (first
                    + second
                    + third);
        }
    }
}
