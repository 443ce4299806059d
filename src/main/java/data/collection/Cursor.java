/*
 * Walks a snapshot of a list: values are copied at construction, and current gives null once the
 * end is passed.
 */
package data.collection;

import java.util.List;

/**
 * Walks a copy of a list.
 */
public class Cursor {
    private final Object[] values;
    private int position;

    Cursor(List<Object> values) {
        this.values = values.toArray();
    }

    public boolean hasNext() {
        return position < values.length;
    }

    public Object current() {
        return hasNext() ? values[position] : null;
    }

    public void advance() {
        position++;
    }
}
