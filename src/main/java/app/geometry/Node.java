package app.geometry;

/**
 * A node of a curve: the value the curve takes there.
 */
public class Node {
    /**
     * The value is fixed at construction and never changes.
     */
    private final double value;

    public Node(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
