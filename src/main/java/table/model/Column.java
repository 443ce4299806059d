package table.model;

/**
 * A column of a table, known by its index.
 */
public class Column {
    /**
     * Fixed at construction; the index is all that identifies the column here.
     */
    private final int index;

    public Column(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
