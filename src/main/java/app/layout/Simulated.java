package app.layout;

/**
 * Marks a box that sums the weights of its graph's nodes.
 */
public interface Simulated {
}
