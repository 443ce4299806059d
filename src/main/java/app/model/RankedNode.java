package app.model;

/**
 * A node whose rank stands at keyOf in a rank array.
 */
public interface RankedNode {
    /**
     * Must be a valid index into the rank array the rank is read from.
     */
    int keyOf();
}
