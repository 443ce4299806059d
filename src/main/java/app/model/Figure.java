package app.model;

/**
 * A figure that can be copied.
 */
public interface Figure {
    Figure createCopy();
}
