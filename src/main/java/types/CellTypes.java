package types;

/**
 * The kinds of cells.
 */
public final class CellTypes {
    private CellTypes() {
    }

    /**
     * A kind of cell, numbered from 0.
     */
    public static final class Kind {
        private final int index;

        public Kind(int index) {
            // Numbered from 0; the value is not range-checked here.
            this.index = index;
        }

        public int index() {
            return index;
        }
    }
}
