package app.layout;

/**
 * Marks a box whose steps keep running sums.
 */
public interface Placeable {
}
