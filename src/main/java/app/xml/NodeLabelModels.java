package app.xml;

/**
 * The label models of table nodes: a label placed in a row or in a column, at an offset.
 */
public final class NodeLabelModels {
    private NodeLabelModels() {
    }

    /**
     * Where a model places a label: its row or column, inside or not, and the position along it.
     */
    static final class Parameter {
        final Object segment;
        final boolean inside;
        final double position;

        Parameter(Object segment, boolean inside, double position) {
            this.segment = segment;
            this.inside = inside;
            this.position = position;
        }
    }

    // What the row and the column model share: the offset of the label.
    static class Model {
        private final double offset;

        Model(double offset) {
            this.offset = offset;
        }

        public double getOffsetValue() {
            return offset;
        }

        /**
         * Throws ClassCastException unless given a Parameter, such as one from
         * KeywordTable.createParameter.
         */
        public static boolean inside(Object parameter) {
            return ((Parameter) parameter).inside;
        }
    }

    public static class RowModel extends Model {
        public RowModel(double offset) {
            super(offset);
        }

        /**
         * Rows and columns share one segment field; which one it is depends on the label's model.
         */
        public static Object rowOf(KeywordTable label) {
            return label.getSegment();
        }

        /**
         * The same position field serves both models: it is read along the row here and along the
         * column below.
         */
        public static double horizontalPosition(Object parameter) {
            return ((Parameter) parameter).position;
        }
    }

    public static class ColumnModel extends Model {
        public ColumnModel(double offset) {
            super(offset);
        }

        public static Object columnOf(KeywordTable label) {
            return label.getSegment();
        }

        public static double verticalPosition(Object parameter) {
            return ((Parameter) parameter).position;
        }
    }
}
