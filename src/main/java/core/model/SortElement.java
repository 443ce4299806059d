package core.model;

/**
 * An element of a sort wrapper's cache.
 */
public interface SortElement {
}
