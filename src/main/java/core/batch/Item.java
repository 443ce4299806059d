package core.batch;

/**
 * An item of a batch, bound to the two dedupers it stands between.
 */
public class Item {
    private Deduper first;
    private Deduper second;

    public Item(Deduper first, Deduper second) {
        // Construction and rebinding share bind, so both leave the same state.
        bind(first, second);
    }

    public void bind(Deduper first, Deduper second) {
        this.first = first;
        this.second = second;
    }
}
