package app.sort;

/**
 * Nodes of a sort graph in some order.
 */
public interface NodeSequence {
    NodeCursor cursor();
}
