package app.model;

/**
 * A node whose float value stands at floatIndex in a value array.
 */
public interface Node2 {
    /**
     * Must be a valid index into the value array it is read from.
     */
    int floatIndex();
}
