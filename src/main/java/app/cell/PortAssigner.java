package app.cell;

/**
 * Sets the ports of the edges at a node.
 */
public interface PortAssigner {
}
