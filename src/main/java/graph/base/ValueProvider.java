package graph.base;

/**
 * A data provider as the layout steps register it on a graph.
 */
public interface ValueProvider extends DataProvider {
}
