package editor.modes;

/**
 * The shape of a node, which tells where an edge meets it.
 */
public interface NodeShape {
    /**
     * Implementations may ignore the edge, as NodeRealizer does.
     */
    GridPoint getPortLocation(Edge edge);
}
