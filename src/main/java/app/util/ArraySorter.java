package app.util;

/**
 * An array sorter with room for a fixed number of items.
 */
public class ArraySorter {
    private final Object[] items;

    private ArraySorter(int capacity) {
        items = new Object[capacity];
    }

    public static ArraySorter create(int capacity) {
        return new ArraySorter(capacity);
    }
}
