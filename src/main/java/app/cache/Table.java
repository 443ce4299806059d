package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Columns by key; the table has as many rows as its longest column.
 */
public class Table {
    private final Map<Object, Column> columns = new HashMap<>();
    private int rows;

    public void setColumn(Object key, Column column) {
        columns.put(key, column);
        // Rows only grow: replacing a column with a shorter one keeps the old count.
        rows = Math.max(rows, column.size());
    }

    public Column column(Object key) {
        return columns.get(key);
    }

    public Sheet.Rows.Cursor cursor() {
        return new Sheet.Rows.Cursor(rows);
    }
}
