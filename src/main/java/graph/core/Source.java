package graph.core;

/**
 * Gives a value for a key, read as an object or as one of the typed values.
 */
public interface Source {
    /**
     * The same four reads as DataProvider, without graph types.
     */
    Object get(Object key);

    boolean getBool(Object key);

    int getInt(Object key);

    double getDouble(Object key);
}
