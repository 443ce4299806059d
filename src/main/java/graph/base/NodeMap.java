/*
 * Adds typed setters to a data provider, so per-node values can be written; put forwards to set.
 */
package graph.base;

/**
 * Stores a value for each node.
 */
public interface NodeMap extends DataProvider {
    void set(Object key, Object value);

    void setInt(Object key, int value);

    void setDouble(Object key, double value);

    void setBool(Object key, boolean value);

    default void put(Object key, Object value) {
        set(key, value);
    }
}
