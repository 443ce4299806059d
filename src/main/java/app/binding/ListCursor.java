package app.binding;

import java.util.List;

/**
 * Walks a list; past its end the cursor stays invalid, however often it advances.
 */
public class ListCursor {
    private final List<?> values;
    private int position;

    public ListCursor(List<?> values) {
        this.values = values;
    }

    public boolean valid() {
        return position < values.size();
    }

    /**
     * Throws IndexOutOfBoundsException once the cursor is past the end; check valid first.
     */
    public Object value() {
        return values.get(position);
    }

    public void advance() {
        position++;
    }

    // A face is printed under its text.
    public String faceName() {
        // A null face prints as "null".
        return String.valueOf(value());
    }
}
