package app.sort;

/**
 * A task that sorts the values of a source.
 */
public interface Task {
}
