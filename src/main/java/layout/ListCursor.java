package layout;

import graph.base.Edge;

/**
 * Walks a copy of a list of edges or edge groups: hasNext tells whether it stands on one, advance
 * steps to the next.
 */
public class ListCursor {
    /**
     * The array is used as given, not copied here, so changes to it show through the cursor.
     */
    private final Object[] values;
    private int position;

    public ListCursor(Object[] values) {
        this.values = values;
    }

    public boolean hasNext() {
        return position < values.length;
    }

    /**
     * Valid only while hasNext is true; past the end the array index throws.
     */
    public Edge currentEdge() {
        return (Edge) values[position];
    }

    public EdgeGroup group() {
        return (EdgeGroup) values[position];
    }

    public void advance() {
        position++;
    }
}
