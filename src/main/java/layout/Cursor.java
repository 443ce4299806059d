package layout;

import java.util.Collections;
import java.util.List;

/**
 * A place in a list of items, between a start and an end marker; next and previous give the
 * places beside it.
 */
public class Cursor {
    private final List<?> items;
    private final int index;
    private final Object start;
    private final Object end;

    // A place at the offset, with no items yet.
    public Cursor(int index, Object start, Object end) {
        // Without items, item() is null at every offset.
        this(Collections.emptyList(), index, start, end);
    }

    public Cursor(List<?> items, int index) {
        this(items, index, null, null);
    }

    private Cursor(List<?> items, int index, Object start, Object end) {
        this.items = items;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    public Cursor next() {
        // Cursors never change. next and previous return new ones that share the list and markers,
        // and the index may leave the list.
        return new Cursor(items, index + 1, start, end);
    }

    public Cursor previous() {
        return new Cursor(items, index - 1, start, end);
    }

    // The item at this place, or null before the first and after the last.
    public Object item() {
        // Any index out of range, negative included, gives null rather than an exception.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
