package util.collect;

import java.util.List;

/**
 * Walks a list from its first element; current is null once the walk has passed the end.
 */
public class Cursor {
    private final List values;
    private int position;

    public Cursor(List values) {
        this.values = values;
    }

    public boolean hasMore() {
        return position < values.size();
    }

    // The caller names the type it expects, as the elements' type is not known here.
    @SuppressWarnings("unchecked")
    public <T> T current() {
        // Null past the end instead of an exception, so a null element reads the same.
        return hasMore() ? (T) values.get(position) : null;
    }

    public void advance() {
        position++;
    }
}
