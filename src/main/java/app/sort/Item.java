package app.sort;

/**
 * An item of a list, carrying the value a pass hands on.
 */
public class Item {
    private final Number value;

    public Item(Number value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }
}
