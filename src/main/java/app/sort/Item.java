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

    private int index;

    // An item that also knows its place in the list it was made for.
    public Item(Number value, int index) {
        this(value);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
