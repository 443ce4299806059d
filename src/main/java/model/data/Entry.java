package model.data;

/**
 * An entry of a tree node, with its size.
 */
public interface Entry {
    double getSize();
}
