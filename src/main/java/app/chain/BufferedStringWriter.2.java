package app.chain;

import util.collect.Cursor;
import util.collect.Handle;

public class BufferedStringWriter implements Deduper {

    /**
     * Never reset here, so it keeps adding up accepted items across calls.
     */
    int count;

    void distribute(Decoder refs, int start, int end, Decoder body) {
        int flag = Control.flag;
        // One part per index from start to end inclusive, so start 3 and end 5 gives three parts
        // at slots 0 to 2.
        Node2[] parts = new Node2[end - start + 1];
        int i = start;
        while (true) {
            if (i <= end) {
                parts[i - start] = new IndexedNode(i);
                i++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // Hand each accepted item to the part that its index points to.
            Cursor cursor = itemSource.items();
            while (cursor.hasMore()) {
                Item item = cursor.current();
                // A null body accepts every item.
                if (body == null || body.getBool(item)) {
                    // The index read from refs must lie between start and end, or the slot lookup
                    // throws.
                    sink.put(item, parts[refs.getInt(item) - start].valueFor(item));
                    count++;
                }
                cursor.advance();
                if (flag != 0) {
                    break;
                }
            }
            // The part loop below reuses i as a slot index, so it restarts at 0.
            i = 0;
            break;
        }

        // Register every member of each part under that part's handle.
        while (i < parts.length) {
            Node2 part = parts[i];
            Handle handle = handles.handleFor(part);
            Cursor members = part.members();
            while (true) {
                if (members.hasMore()) {
                    registry.register(members.current(), handle);
                    members.advance();
                    if (flag != 0) {
                        break;
                    }
                    if (flag == 0) {
                        continue;
                    }
                }
                // Move to the next part only once this part's members are used up.
                i++;
                break;
            }
            if (flag != 0) {
                return;
            }
        }
    }
}
