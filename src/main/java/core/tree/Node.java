package core.tree;

/**
 * A node of a binary tree.
 */
public class Node {
}
