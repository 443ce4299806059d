package app.xml.writer;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a table node.
 */
public class Table {
    /**
     * A column of a table: its sizes, its insets and the columns nested in it.
     */
    public static class Column {
        private double minimumWidth;
        private double width;
        /**
         * Insets start as all zeros rather than null. Both widths start at 0.
         */
        private Insets insets = new Insets(0, 0, 0, 0);
        private final List<Column> columns = new ArrayList<>();

        public double getMinimumWidth() {
            return minimumWidth;
        }

        public void setMinimumWidth(double minimumWidth) {
            this.minimumWidth = minimumWidth;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public Insets getInsets() {
            return insets;
        }

        /**
         * The given object is kept, not copied. Insets has public mutable fields, so later changes
         * to it show in this column.
         */
        public void setInsets(Insets insets) {
            this.insets = insets;
        }

        /**
         * Returns the nested columns; columns added to the list are nested in this one.
         */
        public List<Column> getColumns() {
            // The list is final and live, so nested columns are changed in place and never swapped
            // for a new list.
            return columns;
        }
    }
}
