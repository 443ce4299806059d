package app.binding;

/**
 * Stores typed values under tags; a missing value reads as null, false or 0.
 */
interface Store {
    void setObject(Tag key, Object value);

    Object get(Object key);

    void setBoolean(Tag key, boolean value);

    boolean getBool(Object key);

    void setDouble(Tag key, double value);

    double getDouble(Object key);

    void setInt(Tag key, int value);

    int getInt(Object key);

    void clear();
}
