package core.tree;

/**
 * An item of a tree; SortNode resolves parents through it.
 */
public interface TreeItem {
}
