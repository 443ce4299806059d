package app.sort;

/**
 * Where the links a sorter places come from.
 */
public interface Source {
}
