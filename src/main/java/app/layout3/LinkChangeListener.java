package app.layout3;

/**
 * Told when a link's end nodes have changed.
 */
public interface LinkChangeListener {
}
