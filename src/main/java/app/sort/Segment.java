package app.sort;

/**
 * A run of elements, such as the nodes of one layer.
 */
public class Segment {
    private final Object[] items;

    Segment(Object[] items) {
        this.items = items;
    }

    /**
     * Each call returns a fresh cursor at position 0; size() counts only the items not yet taken.
     */
    Cursor items() {
        return new Cursor() {
            private int position;

            public boolean hasNext() {
                return position < items.length;
            }

            public int size() {
                return items.length - position;
            }

            // Takes the current item and moves past it, while value() reads it without moving;
            // past the end both throw ArrayIndexOutOfBoundsException.
            public Object state() {
                return items[position++];
            }

            public Object value() {
                return items[position];
            }
        };
    }

    // A segment's value is its length; with nothing else known of it, that is its estimate too.
    double value() {
        return items.length;
    }

    double estimate() {
        return value();
    }
}
