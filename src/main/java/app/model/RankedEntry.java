package app.model;

/**
 * An entry whose rank stands at key in a rank array.
 */
public interface RankedEntry {
    /**
     * Must be a valid index into the rank array the rank is read from.
     */
    int key();
}
