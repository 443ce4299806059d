package app.sort;

/**
 * Told by a sort of node lists of its progress.
 */
public interface SortCallback {
}
