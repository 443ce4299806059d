package app.sort;

import engine.data.Record;
import engine.metrics.Offset;
import engine.state.Status;
import java.util.Comparator;

final class FloatArrayComparators {
    private final Comparator delegate;
    public static final byte SORT_ORDER = 1;

    static final class FloatComparator implements Comparator {

        // Base value of the record's source plus an offset picked by the record's kind.
        final float adjustedValue(Record record) {
            boolean strict = Settings.strictMode;
            Status status = Registry.lookup(record).getStatus();
            Offset offset = OffsetTable.offsetFor(record);
            float f;
            // In strict mode every path ends at the base offset, so kind never changes the result;
            // kind 4 and 8 only matter when strict mode is off and the status is set and not
            // default.
            if (status == null || status.isDefault()) {
                // Offsets are in ten-thousandths: a base of 2500 adds 0.25.
                f = (float) (offset.base / 10000.0);
                if (!strict) {
                    return Registry.lookup(record.getSource()).getBaseValue() + f;
                }
            }
            switch (record.getKind()) {
                case 4:
                    // When not strict, kind 4 is raised by 0.3 plus the shift and kind 8 lowered
                    // by the same amount.
                    f = 0.3F + (float) (offset.shift / 10000.0);
                    if (strict) {
                        break;
                    }
                    return Registry.lookup(record.getSource()).getBaseValue() + f;
                case 8:
                    break;
                default:
                    {
                        float f1 = (float) (offset.base / 10000.0);
                        return Registry.lookup(record.getSource()).getBaseValue() + f1;
                    }
            }
            // Kind 4 reaches here only in strict mode, where this value is replaced before use.
            f = -0.3F - (float) (offset.shift / 10000.0);
            if (!strict) {
                return Registry.lookup(record.getSource()).getBaseValue() + f;
            }
            f = (float) (offset.base / 10000.0);
            return Registry.lookup(record.getSource()).getBaseValue() + f;
        }
    }
}
