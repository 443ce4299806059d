package app.sort;

/**
 * An item of a list, carrying the value a pass hands on.
 */
public class Item extends Entry {
    private final Number value;

    public Item(Number value) {
        super(TYPE_INT, value, 0);
        // Kept typed as Number here, so getValue needs no cast.
        this.value = value;
    }

    public Number getValue() {
        return value;
    }
}
