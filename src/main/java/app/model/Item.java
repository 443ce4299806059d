package app.model;

/**
 * An item whose metrics a comparator reads.
 */
public interface Item {
}
