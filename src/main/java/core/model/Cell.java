package core.model;

/**
 * A cell with a value, and the owner that evaluates it.
 */
public class Cell {
    private final Object owner;
    private final double value;

    public Cell(Object owner, double value) {
        this.owner = owner;
        this.value = value;
    }

    public Object getOwner() {
        return owner;
    }

    public double getValue() {
        return value;
    }
}
