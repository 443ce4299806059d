package core.node;

/**
 * The node a node sort begins at.
 */
public interface StartNode {
}
