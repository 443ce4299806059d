package app.sort;

/**
 * What an item is ranked by.
 */
public interface Criterion {
}
