package app.sort;

/**
 * Told by a Sortable of its progress.
 */
public interface Callback {
}
