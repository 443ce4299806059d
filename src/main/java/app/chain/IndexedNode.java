package app.chain;

/**
 * A part that stands for one index.
 */
class IndexedNode extends Node2 {
    private final int index;

    IndexedNode(int index) {
        this.index = index;
    }

    Object valueFor(Item item) {
        // The item is still recorded as a member, but the index is returned instead of the part.
        super.valueFor(item);
        return index;
    }
}
