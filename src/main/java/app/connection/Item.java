package app.connection;

/**
 * A connection item; the low three bits of its type rank it.
 */
public class Item {
    private final int type;

    public Item(int type) {
        this.type = type;
    }

    public int getType() {
        // The rank is type & 7, from 0 to 7: type 13 ranks as 5.
        return type;
    }
}
