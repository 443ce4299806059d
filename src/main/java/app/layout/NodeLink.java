package app.layout;

/**
 * Links a node entry to the next.
 */
public interface NodeLink {
}
