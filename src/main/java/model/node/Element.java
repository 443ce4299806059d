package model.node;

/**
 * An element of a node list.
 */
public interface Element {
}
