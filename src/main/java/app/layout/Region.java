package app.layout;

/**
 * A region of space with a centre.
 */
public interface Region {
    boolean isEmpty();

    double getCenterX();

    double getCenterY();

    double getCenterZ();
}
