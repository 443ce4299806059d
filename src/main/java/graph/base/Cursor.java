package graph.base;

/**
 * Walks a sequence of graph elements; ok tells whether it stands on one.
 */
public interface Cursor {
    /**
     * True while the cursor stands on an element; the defaults below are other names for these
     * four methods.
     */
    boolean ok();

    void next();

    void toFirst();

    Object current();

    default boolean hasCurrent() {
        return ok();
    }

    default void advance() {
        next();
    }

    default boolean hasNext() {
        return ok();
    }

    default boolean valid() {
        return ok();
    }

    default void reset() {
        toFirst();
    }
}
