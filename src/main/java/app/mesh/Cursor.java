/*
 * Steps an index from zero through a list it holds by reference; current() past the end throws
 * IndexOutOfBoundsException, so check hasCurrent first.
 */
package app.mesh;

import java.util.List;

/**
 * Walks a list of mesh elements from the first.
 */
public class Cursor {
    private final List<?> items;
    private int position;

    public Cursor(List<?> items) {
        this.items = items;
    }

    public boolean hasCurrent() {
        return position < items.size();
    }

    public Object current() {
        return items.get(position);
    }

    public void advance() {
        position++;
    }

    public int size() {
        return items.size();
    }
}
