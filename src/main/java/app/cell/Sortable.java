package app.cell;

/**
 * Sorts the range that a request asks for.
 */
public interface Sortable {
}
