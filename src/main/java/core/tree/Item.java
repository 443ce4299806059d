package core.tree;

/**
 * The value a tree node holds.
 */
public interface Item {
}
