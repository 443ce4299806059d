package core.slot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Slots in order; they are also the group's partitions.
 */
public class SlotGroup {
    final List<Slot> slots;

    public SlotGroup(Slot... slots) {
        // Copies the given slots, so later changes to the argument array do not reach the group.
        this.slots = new ArrayList<>(Arrays.asList(slots));
    }

    public SlotIterator slotIterator() {
        return new SlotIterator(this);
    }

    public Slot[] getPartitions() {
        // A fresh array on each call, reflecting removals made so far.
        return slots.toArray(new Slot[0]);
    }

    /**
     * Removes the slot the iterator stands on; advancing then moves to the slot after it.
     */
    public void remove(SlotIterator iterator) {
        iterator.removeCurrent();
    }
}
