/*
 * Records, per slot, the group it is split into and whether it was marked private or active,
 * answering later lookups from three hash-based collections.
 */
package app.buffer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import core.slot.Slot;
import core.slot.SlotGroup;

/**
 * Knows the group each slot is split into, and which slots are private or active.
 */
public class ChunkLoader {
    public static int FLAG;

    private final Map<Slot, SlotGroup> groups = new HashMap<>();
    private final Set<Slot> privateSlots = new HashSet<>();
    private final Set<Slot> activeSlots = new HashSet<>();

    public void setGroup(Slot slot, SlotGroup group) {
        // A later call for the same slot replaces its group.
        groups.put(slot, group);
    }

    public SlotGroup getGroup(Slot slot) {
        // Returns null for a slot never given a group.
        return groups.get(slot);
    }

    /**
     * Marks only accumulate: nothing here clears a private or active mark, and repeated marks
     * change nothing.
     */
    public void setPrivate(Slot slot) {
        privateSlots.add(slot);
    }

    public boolean isPrivate(Slot slot) {
        return privateSlots.contains(slot);
    }

    public void setActive(Slot slot) {
        activeSlots.add(slot);
    }

    public boolean isActive(Slot slot) {
        return activeSlots.contains(slot);
    }
}
