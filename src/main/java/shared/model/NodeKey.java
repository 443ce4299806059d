package shared.model;

/**
 * The key a node is registered under.
 */
public interface NodeKey {
}
