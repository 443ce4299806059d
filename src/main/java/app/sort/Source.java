package app.sort;

/**
 * Where the links a sorter places come from.
 */
public interface Source {
    // Walks the values still in the source.
    Cursor cursor();

    /**
     * The boolean tells the caller whether the value was removed.
     */
    boolean remove(Object value);
}
