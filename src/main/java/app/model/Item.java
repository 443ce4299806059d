package app.model;

/**
 * An item of a cell, with the weight it is ordered and scored by.
 */
public class Item {
    /**
     * The weight is kept as given; no range or sign is checked.
     */
    private final double weight;

    public Item(double weight) {
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }
}
