package model.node;

/**
 * The node a node list stands at.
 */
public interface Node {
}
