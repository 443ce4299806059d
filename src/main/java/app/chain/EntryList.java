package app.chain;

import java.util.ArrayList;

// Places the source entries into a layout builder and registers what the builder hands back.
class EntryList {
    private int[] offsets;
    // Size per entry index, subtracted from the entry count when an entry is placed
    private int[] sizes;
    // Enriched nodes
    private Node2[] nodes;

    private void rebuild() {
        // Read once, so a change to Chain.finished during the rebuild has no effect; when it is
        // set, only the first entry is placed and the method returns without registering or
        // finishing.
        boolean chainFinished = Chain.finished;
        addNode(ROOT_KIND, null, 1, 0);
        int entryCount = source.count();
        Layout.Builder builder = new Layout.Builder(source,
                entryCount
                + 1);
        Cursor cursor = source.cursor();
        while (cursor.more()) {
            Entry entry = cursor.next();
            // The entry count minus this entry's size, e.g. 10 entries and size 3 give 7.
            builder.set(entry,
                    entryCount
                    - sizes[entry.index()]);
            cursor.advance();
            if (chainFinished) {
                return;
            }
            if (chainFinished) {
                break;
            }
        }
        // Hand every remaining item of the builder over, then close it
        while (true) {
            if (!builder.isComplete()) {
                register(builder.take());
                if (chainFinished) {
                    break;
                }
                if (!chainFinished) {
                    continue;
                }
            }
            // Reached only when the builder reports complete.
            builder.finish();
            break;
        }
    }

    // Kind of the node that every rebuild starts from
    private static final int ROOT_KIND = 0;
    private EntrySource source;
    // the nodes added and the items registered, in order
    private final ArrayList added = new ArrayList();

    private void addNode(int kind, Object value, int size, int offset) {
        added.add(new Object[] {kind, value, size, offset});
    }

    private void register(Object item) {
        added.add(item);
    }
}
