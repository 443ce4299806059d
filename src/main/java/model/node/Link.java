package model.node;

/**
 * The link a kind stands for, between two nodes.
 */
public interface Link {
}
