package core.model;

/**
 * An element of a sequence that a comparator orders.
 */
public interface SequenceElement {
}
