package model.tree;

/**
 * A value that a tree node carries.
 */
public interface Attribute {
}
