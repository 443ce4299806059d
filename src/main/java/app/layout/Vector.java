package app.layout;

/**
 * A growable row of values.
 */
public interface Vector {
    void add(Object value);

    Object get(int index);

    int size();
}
