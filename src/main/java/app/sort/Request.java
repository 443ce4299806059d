package app.sort;

/**
 * What a Sortable is asked to sort.
 */
public interface Request {
}
