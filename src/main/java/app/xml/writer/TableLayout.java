package app.xml.writer;

/**
 * The layout of a table node, row by row.
 */
public class TableLayout {
    /**
     * A row of the layout.
     */
    public static class Row {
    }
}
