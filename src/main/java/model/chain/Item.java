package model.chain;

/**
 * An item of a set, carrying its payload.
 */
public class Item {
    private final Object payload;

    /**
     * Package-private, so items are made only within model.chain, as ItemSet.add does.
     */
    Item(Object payload) {
        this.payload = payload;
    }

    public Object payload() {
        return payload;
    }
}
