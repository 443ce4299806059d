package core.graph;

/**
 * Looks up a value for a key; graph.base.DataProvider is one.
 */
public interface DataLookup {
    /**
     * Takes any key and returns Object; callers cast the result.
     */
    Object get(Object key);
}
