package app.sort;

/**
 * Scratch space an integration keeps.
 */
public interface Buffer {
}
