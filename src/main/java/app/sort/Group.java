package app.sort;

/**
 * A group of a sort model, holding its nodes in a slot.
 */
interface Group {
    /**
     * The slot holding this group's nodes.
     */
    Slot list();
}
