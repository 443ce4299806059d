package model.node;

/**
 * An entry added at the end of a node list.
 */
public interface Entry {
}
