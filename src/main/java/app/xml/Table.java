package app.xml;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a table node.
 */
public class Table {
    /**
     * A row of a table: its sizes, its insets and the rows nested in it.
     */
    public static class Segment {
        private final double minimumHeight;
        private final double height;
        /**
         * Keeps the caller's Insets object; java.awt.Insets is mutable, so later edits show here.
         */
        private final Insets insets;
        /**
         * Created empty and never replaced, so getRows always returns the same list.
         */
        private final List<Segment> rows = new ArrayList<>();

        public Segment(double minimumHeight, double height, Insets insets) {
            this.minimumHeight = minimumHeight;
            this.height = height;
            this.insets = insets;
        }

        public double getMinimumHeight() {
            return minimumHeight;
        }

        public double getHeight() {
            return height;
        }

        public Insets getInsets() {
            return insets;
        }

        /**
         * Returns the nested rows; rows added to the list are nested in this one.
         */
        public List<Segment> getRows() {
            return rows;
        }
    }
}
