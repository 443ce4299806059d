package graph.base;

/**
 * Gives a value for a key, usually a node or an edge.
 */
public interface DataProvider {
    Object get(Object key);

    int getInt(Object key);

    double getDouble(Object key);

    boolean getBool(Object key);
}
