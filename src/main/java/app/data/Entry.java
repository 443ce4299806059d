package app.data;

/**
 * An entry of a run, with its value and its weight.
 */
public interface Entry {
    int value();

    int weight();
}
