package core.batch;

/**
 * Adapts the items of a batch.
 */
public interface BatchAdapter {

    // What an object pool asks of its adapter; by default items and dedupers are made plain and a
    // deduper is emptied on reset.
    default Item createItem(Deduper first, Deduper second) {
        return new Item(first, second);
    }

    /**
     * Rebinds an existing item; by default it does what the Item constructor does.
     */
    default void bind(Item item, Deduper first, Deduper second) {
        item.bind(first, second);
    }

    default void onObtain(Item item) {
    }

    default void onRelease(Item item) {
    }

    default Deduper createDeduper() {
        return new Deduper();
    }

    default void prepare(Deduper deduper) {
    }

    default void reset(Deduper deduper) {
        // Empties both stacks; an override that skips this keeps items from the last use.
        deduper.clear();
    }
}
