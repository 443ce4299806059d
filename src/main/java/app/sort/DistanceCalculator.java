package app.sort;

/**
 * Gives the minimum distance between two neighbours of a layer.
 */
public interface DistanceCalculator {
}
