package app.sort;

/**
 * The parameters of a record sort.
 */
public interface SortParameters {
}
