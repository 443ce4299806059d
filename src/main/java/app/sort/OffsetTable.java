package app.sort;

import engine.data.Record;
import engine.metrics.Offset;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The offset of each record.
 */
class OffsetTable {
    private static final Map<Record, Offset> offsets = new WeakHashMap<>();

    /**
     * Replaces any earlier offset; the entry lapses once the record is otherwise unreachable.
     */
    static void put(Record record, Offset offset) {
        offsets.put(record, offset);
    }

    // The offset of the record, or null.
    static Offset offsetFor(Record record) {
        return offsets.get(record);
    }
}
