package app.graph;

/**
 * An entry of a built constraint graph.
 */
public class Entry {
}
