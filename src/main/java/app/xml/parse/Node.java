package app.xml.parse;

/**
 * A node of the tree that a walker walks.
 */
public interface Node {
}
