/*
 * Moves the entries stored in the shared groups map from each slot of a root group onto that
 * slot's partitions, bucketing them by the low three bits of each entry's type. sort stores the
 * context mode under modeKey and walks the root's slots. For private slots it first prunes active
 * slots from the loader's group, then splits the entries, records the first marker value found as
 * threshold, and finally calls bridge.next. Node2 sorts entries in the same order as the low, mid
 * and high buckets.
 */
package app.buffer;

import java.util.ArrayList;
import java.util.Comparator;

import app.chunk.ChunkBase;
import bridge.Bridge;
import core.model.Context;
import core.model.Entry;
import core.model.Marker;
import core.slot.Scope;
import core.slot.Slot;
import core.slot.SlotGroup;
import core.slot.SlotIterator;
import core.slot.SlotMap;

public class BufferSorter extends ChunkBase {

    /**
     * The map is both read and rewritten by splitByType, keyed by slot.
     */
    public BufferSorter(SlotMap groups) {
        this.groups = groups;
    }

    public void load(Bridge bridge, Scope scope) {}

    public void sort(ChunkLoader loader, Bridge bridge, Scope scope, SlotGroup root) {
        int c=ChunkLoader.FLAG;

      
            this.bridge = bridge;

      
            context = (Context) bridge.getContext();
            mode = context.getMode();
            // Cleared so each sort pass takes its threshold from this pass's slots only.
            threshold = null;

      
            context.put(modeKey, mode);

            SlotIterator slots = root.slotIterator();
            while(slots.hasNext()) {
                Slot slot = slots.slot();
                ArrayList lists = (ArrayList) this.groups.get(slot);
                if(c!=0) return;

                // Only slots with stored entries are processed; the loader's group for the slot
                // supplies the partitions.
                if (lists != null && !lists.isEmpty()) {
                    SlotGroup item = loader.getGroup(slot);
                    if (item != null) {
                        if (loader.isPrivate(slot)) {
                            update(item, loader);
                        }

                        splitByType(slot, item.getPartitions());
                    }

                    // Set once per pass: the first slot in iterator order that has entries and a
                    // non-empty marker array supplies the value of markers[0].
                    if (threshold == null) {
                        Marker[] markers = context.markers((Object) slot);
                        if (markers != null && markers.length > 0) {
                            threshold = markers[0].getValue();
                        }
                    }
                }
                // Runs for every slot, including those without entries, so the iterator always
                // moves on.
                slots.advance();
                if(c!=0) break;
            }

      
            bridge.next(this);
    }

    // Drops every slot of the group that the loader reports as active.
    private void update(SlotGroup group, ChunkLoader loader) {
        int c=ChunkLoader.FLAG;
        SlotIterator slots = group.slotIterator();
        while (slots.hasNext()) {
            if(loader.isActive(slots.slot())) {
                // The iterator itself is passed, so the slot it currently points at is the one
                // removed.
                group.remove(slots);
            }
            slots.advance();
            if(c!=0) break;
        }
    }

    // Splits the entries stored for a slot across its partitions by entry type.
    private void splitByType(Slot slot, Slot[] partitions) {
        int c=ChunkLoader.FLAG;

        ArrayList list = (ArrayList) this.groups.get(slot);

        if (list == null) return;
        if (list.isEmpty()) return;
        // With no partitions there is nowhere to place entries, so the stored list stays under the
        // slot.
        if (partitions.length == 0) return;

        if (partitions.length == 1) {
            // A single partition receives the same list object, unsplit.
            this.groups.put(partitions[0], list);
            if(c==0) return;
        }

        ArrayList low = new ArrayList<>();
        ArrayList mid = new ArrayList<>();
        ArrayList high = new ArrayList<>();

        for (Object item : list) {
            // Type 9 masks to 1 and goes to low, type 10 masks to 2 and goes to high, and types 0
            // or 3 go to mid.
            int rank = ((Entry) item).getType() & 7;

            if (rank == 1) {
                low.add(item);
            } else if (rank == 2) {
                high.add(item);
            } else {
                mid.add(item);
            }
        }

        if (partitions.length == 2) {
            this.groups.put(partitions[0], low);

            // With two partitions the high entries are appended after the mid ones in the second
            // partition.
            mid.addAll(high);
            this.groups.put(partitions[1], mid);
            return;
        }

        // Three partitions give (4/2)-1 = 1, four give 1, and five give 2; other partitions are
        // left unassigned here.
        int midIndex = ((partitions.length + 1) / 2) - 1;

        this.groups.put(partitions[0], low);
        this.groups.put(partitions[partitions.length - 1], high);
        this.groups.put(partitions[midIndex], mid);
    }

    // Orders entries with type 1 first, type 2 last and all other types between.
    static class Node2 implements Comparator {
        private static final int ZERO = 0;
        private static final int ONE = 1;
        private static final int TWO = 2;

        @Override
        public int compare(Object o1, Object o2) {
            Entry key1 = (Entry) o1;
            Entry key2 = (Entry) o2;

            // Uses the same masking as splitByType, so sorting matches its low, mid and high
            // buckets.
            int r1 = rankOf(key1.getType() & 7);
            int r2 = rankOf(key2.getType() & 7);

            if (r1 < r2) {
                return -1;
            } else if (r1 > r2) {
                return 1;
            }

            return 0;
        }

        /**
         * For example, a type 1 entry compared with a type 5 entry gets ranks 0 and 1, so compare
         * returns -1.
         */
        private int rankOf(int v) {
            if (v == ONE) return ZERO;
            if (v == TWO) return TWO;
            return ONE;
        }
    }
}
