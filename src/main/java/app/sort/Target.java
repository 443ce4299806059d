package app.sort;

/**
 * Where a sort or a pass hands its results.
 */
public interface Target {
}
