package app.sort.actions;

/**
 * Maps slot references to their entries and may find none.
 */
interface SlotIndex {
    // The entry of the slot, or null.
    SlotEntry lookup(Layout.Slot.Ref ref);
}
