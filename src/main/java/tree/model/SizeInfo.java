package tree.model;

/**
 * What is known of the size of a tree.
 */
public interface SizeInfo {
}
