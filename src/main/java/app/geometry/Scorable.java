package app.geometry;

/**
 * Gives entities a score.
 */
public interface Scorable {
}
