/*
 * Adds typed setters to a data provider, so per-edge values can be written as well as read.
 */
package graph.base;

/**
 * Stores a value for each edge.
 */
public interface EdgeMap extends DataProvider {
    void set(Object key, Object value);

    void setInt(Object key, int value);

    void setDouble(Object key, double value);

    void setBool(Object key, boolean value);

    default void setBoolean(Object key, boolean value) {
        setBool(key, value);
    }
}
