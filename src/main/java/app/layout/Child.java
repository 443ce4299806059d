package app.layout;

/**
 * A child of a tree node, with its size.
 */
public interface Child {
    double getSize();
}
