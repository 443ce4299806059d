package cell;

/**
 * Joins an anchor to the layout slot of a block.
 */
class Connection {
    /**
     * Both ends are set at construction and never reassigned.
     */
    final BaseBounds.Anchor anchor;
    final Layout.Slot slot;

    Connection(BaseBounds.Anchor anchor, Layout.Slot slot) {
        this.anchor = anchor;
        this.slot = slot;
    }
}
