package app.geometry2;

/**
 * The element of a path that a path entry is written for.
 */
public interface PathElement {
}
