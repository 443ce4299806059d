/*
 * Checks that BufferSorter splits the entry list stored under a slot in a SlotMap across the
 * partition slots of that slot's group in the ChunkLoader. The first BasicEntry argument decides
 * the partition. Sorting also reads the threshold from the slot's marker, copies the context name
 * to "chunk.mode" and loads the next chunk once. Active slots are dropped from a private group
 * before the split.
 */
package app.buffer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import app.chunk.ChunkBase;
import bridge.Bridge;
import core.model.BasicEntry;
import core.model.Context;
import core.model.Marker;
import core.slot.Scope;
import core.slot.Slot;
import core.slot.SlotGroup;
import core.slot.SlotMap;
import org.junit.jupiter.api.Test;

class BufferSorterTest {
    /**
     * Going by the assertions, first argument 1 goes to the first partition, 2 to the last, and 0
     * and 3 to a middle one; the second argument gives the input order.
     */
    private final BasicEntry t1 = new BasicEntry(1, 0);
    private final BasicEntry t2 = new BasicEntry(2, 1);
    private final BasicEntry t0 = new BasicEntry(0, 2);
    private final BasicEntry t3 = new BasicEntry(3, 3);
    private final Slot slot = new Slot("s");
    private final SlotMap groups = new SlotMap();
    private final ChunkLoader loader = new ChunkLoader();

    private static class Next extends ChunkBase {
        int loads;

        public void load(Bridge bridge, Scope scope) {
            loads++;
        }
    }

    /**
     * Stores the four entries under slot, makes partitionCount fresh partition slots that form the
     * slot's group, sorts, and checks the side effects that every partition count shares.
     */
    private Slot[] sort(int partitionCount) {
        List<Object> entries = new ArrayList<>(List.of(t1, t2, t0, t3));
        groups.put(slot, entries);
        Slot[] partitions = new Slot[partitionCount];
        for (int i = 0; i < partitionCount; i++) {
            partitions[i] = new Slot("p" + i);
        }
        loader.setGroup(slot, new SlotGroup(partitions));
        BufferSorter sorter = new BufferSorter(groups);
        Context context = new Context("m");
        context.mark(slot, new Marker(7));
        Next next = new Next();
        sorter.sort(loader, new Bridge(context, new Scope(), sorter, next), new Scope(), new SlotGroup(slot));
        // The threshold is the 7 from the marker placed on the slot.
        assertEquals(7, sorter.getThreshold());
        // The context's name "m" ends up under the "chunk.mode" key.
        assertEquals("m", context.get("chunk.mode"));
        // The next chunk is loaded exactly once per sort.
        assertEquals(1, next.loads);
        return partitions;
    }

    @Test
    void splitsASlotsEntriesByTypeAcrossThreePartitions() {
        Slot[] p = sort(3);
        assertEquals(List.of(t1), groups.get(p[0]));
        // Within a partition the input order is kept, so t0 comes before t3.
        assertEquals(List.of(t0, t3), groups.get(p[1]));
        assertEquals(List.of(t2), groups.get(p[2]));
    }

    @Test
    void twoPartitionsPutTheLastTypeAfterTheMiddleOnes() {
        Slot[] p = sort(2);
        assertEquals(List.of(t1), groups.get(p[0]));
        assertEquals(List.of(t0, t3, t2), groups.get(p[1]));
    }

    @Test
    void oneOrFourPartitions() {
        Slot[] one = sort(1);
        // With a single partition, the partition holds the very same list object as the source
        // slot.
        assertSame(groups.get(slot), groups.get(one[0]));
        Slot[] four = sort(4);
        assertEquals(List.of(t0, t3), groups.get(four[1]));
        // With four partitions the middle entries still go to the second partition, and the third
        // partition gets no list at all.
        assertNull(groups.get(four[2]));
    }

    @Test
    void activeSlotsLeaveAPrivateGroupBeforeItIsSplit() {
        Slot kept = new Slot("kept");
        Slot active = new Slot("active");
        groups.put(slot, new ArrayList<>(List.of(t1, t2)));
        loader.setGroup(slot, new SlotGroup(active, kept));
        // Because the group is private and active is an active slot, active is removed before the
        // split, so both entries land in kept.
        loader.setPrivate(slot);
        loader.setActive(active);
        BufferSorter sorter = new BufferSorter(groups);
        sorter.sort(loader, new Bridge(new Context(null), new Scope(), sorter), new Scope(), new SlotGroup(slot));
        assertEquals(List.of(t1, t2), groups.get(kept));
        assertNull(groups.get(active));
    }
}
