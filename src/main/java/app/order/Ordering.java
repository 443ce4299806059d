package app.order;

/**
 * An ordering a list sorter applies.
 */
public interface Ordering {
}
