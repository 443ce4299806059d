package model.node;

/**
 * The second node a node list holds.
 */
public interface Node2 {
}
