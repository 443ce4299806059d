/*
 * Fixed-length column of values, read by zero-based row index.
 */
package app.cache;

import java.util.Arrays;
import java.util.List;

public class Column {
    private final List<Object> values;

    public Column(Object... values) {
        // Arrays.asList keeps the size fixed; a get outside 0..size-1 throws.
        this.values = Arrays.asList(values);
    }

    public Object get(int row) {
        return values.get(row);
    }

    public int size() {
        return values.size();
    }
}
