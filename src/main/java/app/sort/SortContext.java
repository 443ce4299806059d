package app.sort;

/**
 * What a sort of node lists runs in.
 */
public interface SortContext {
}
