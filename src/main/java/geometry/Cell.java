package geometry;

/**
 * A cell of a measure, with the slot that may hold its polygon.
 */
class Cell {
    private final Slot slot;

    Cell(Slot slot) {
        this.slot = slot;
    }

    /**
     * The slot may be empty; check isEmpty before reading a polygon.
     */
    Slot getSlot() {
        return slot;
    }
}
