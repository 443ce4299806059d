package app.layout;

/**
 * A growable row of values.
 */
public interface Vector {
}
