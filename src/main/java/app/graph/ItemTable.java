package app.graph;

/**
 * The items of a built constraint graph.
 */
public class ItemTable {
}
