package core.values;

/**
 * An element that slots are given out for.
 */
public interface Element {
}
