package app.widgets;

/**
 * The object at the root of a tree.
 */
public interface BatchAdapter {
}
