package app.sort;

/**
 * A stage of a sort; SortStep is one.
 */
public interface SortStage {
}
