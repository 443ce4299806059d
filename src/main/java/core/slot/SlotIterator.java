/*
 * Steps by index through the group's live slot list, which removals shift.
 */
package core.slot;

public class SlotIterator {
    private final SlotGroup group;
    private int position;

    SlotIterator(SlotGroup group) {
        this.group = group;
    }

    public boolean hasNext() {
        return position < group.slots.size();
    }

    public Slot slot() {
        return hasNext() ? group.slots.get(position) : null;
    }

    public void advance() {
        position++;
    }

    /**
     * Steps back one so the next advance reaches the slot that shifted into this place.
     */
    void removeCurrent() {
        group.slots.remove(position);
        position--;
    }
}
