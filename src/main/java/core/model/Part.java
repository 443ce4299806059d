package core.model;

/**
 * A part of a holder, known by its key.
 */
public interface Part {
    /**
     * The key that tells the parts of a holder apart.
     */
    int getKey();
}
