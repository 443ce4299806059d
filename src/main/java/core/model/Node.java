package core.model;

/**
 * A node that a sort key walks to.
 */
public interface Node {
}
