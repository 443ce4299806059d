package app.layout;

/**
 * Marks a layout that holds node bounds.
 */
public interface Bounded {
}
