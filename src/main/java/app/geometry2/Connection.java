package app.geometry2;

/**
 * A connection between nodes of different graphs of a hierarchy, written as an inter-edge.
 */
public interface Connection {
}
