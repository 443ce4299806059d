package app.sort;

/**
 * Walks a sequence; size tells how many elements are left, and state moves past the current one.
 */
public interface Cursor {
    boolean hasNext();

    int size();

    Object state();

    // The current element, without moving past it.
    Object value();

    default void advance() {
        // Moves past the current element by calling state() and dropping what it returns.
        state();
    }
}
