package model.tree;

/**
 * A node of a tree.
 */
public interface Node {
}
