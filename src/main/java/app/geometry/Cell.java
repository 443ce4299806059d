package app.geometry;

/**
 * A cell of a grid, with its primary and secondary object and its extent.
 */
public interface Cell {
    /**
     * Both objects come back as Object, so callers cast to what the grid holds.
     */
    Object getPrimary();

    Object getSecondary();

    double getExtent();
}
