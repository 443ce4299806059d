package graph.base;

import core.graph.DataLookup;

/**
 * Gives a value for a key, usually a node or an edge.
 */
public interface DataProvider extends DataLookup {
    Object get(Object key);

    /**
     * The typed reads give the same key's value as get, but typed.
     */
    int getInt(Object key);

    double getDouble(Object key);

    boolean getBool(Object key);
}
