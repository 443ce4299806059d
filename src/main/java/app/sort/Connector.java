package app.sort;

/**
 * A connector of a group node to the nodes of its group.
 */
public interface Connector {
}
