package app.sort;

/**
 * Places entries one after another.
 */
public interface Arranger {
}
