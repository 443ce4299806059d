package pool;

/**
 * An item of a diagram or an item source: its number and its key.
 */
public class Item {
    private final int index;
    private final Object key;

    public Item(int index, Object key) {
        this.index = index;
        this.key = key;
    }

    /**
     * The number is final, fixed when the item is made.
     */
    public int index() {
        return index;
    }

    public Object getKey() {
        return key;
    }
}
