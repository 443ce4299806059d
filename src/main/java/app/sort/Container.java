package app.sort;

/**
 * Something with a number of indices that a pass walks.
 */
public interface Container {
    /**
     * How many indices a pass walks; zero means there is nothing to walk.
     */
    int size();
}
