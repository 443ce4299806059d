package app.sort;

import core.model.Item;

class ArraySorter {
    private Node2[][] buckets;

    private void clear(Item item) {}

    // Puts the item at the given index of the bucket's list, moving the entries from that index on up by one.
    private void mergeBuckets(Item item, int bucket, int index) {
        boolean active = Flags.active;
        LinkedNodeList list = bucketLists[bucket];
        int size = list.size();
        // Keeps room for two more entries than the list holds, so entryAt(bucket, size) below
        // stays inside the array.
        if (buckets[bucket].length < list.size() + 2) {
            ensureCapacity(bucket, list.size() + 2);
        }
        // Read only after ensureCapacity, which may replace the bucket's array.
        Node2[] targets = buckets[bucket];
        // An index at or past the size appends at the end and records the old size as the item's
        // index.
        if (index >= size) {
            positions.link(item, list.getEnd(item));
            indexes.put(item, size);
            if (!active) {
                return;
            }
        }
        ListNode nextTail = list.head();
        while (true) {
            // Breaking this label skips straight to linking the item after nextTail.
            shift: {
                if (index < size) {
                    indexes.put(nextTail.item(), size);
                    if (active) {
                        break shift;
                    }
                    if (size > 0 && targets[size - 1] != null) {
                        Node2 tail = targets[size - 1];
                        Node2 entry = entryAt(bucket, size);
                        entry.next = tail.next;
                        entry.prev = tail.prev;
                    }
                    // Each pass walks one node further from the head while the size counts down.
                    size--;
                    nextTail = nextTail.nextNode();
                    if (!active) {
                        continue;
                    }
                }
                if (nextTail == null) {
                    positions.link(item, list.getFirst(item));
                    if (!active) {
                        break;
                    }
                }
            }
            positions.link(item, list.getLast(item, nextTail));
            break;
        }
        indexes.put(item, index);
    }
}
