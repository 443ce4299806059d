package app.geometry;

/**
 * What a score is taken in.
 */
public interface ScoringContext {
    /**
     * Gives the grid that scores are taken against.
     */
    Grid getGrid();
}
