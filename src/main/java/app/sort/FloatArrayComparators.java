package app.sort;

import java.util.Comparator;

final class FloatArrayComparators {
    public static final byte STATE_MINUS_TWO = -2;
    public static final byte STATE_MINUS_ONE = -1;
    public static final byte STATE_ZERO = 0;
    public static final byte STATE_ONE = 1;
    private final Comparator keyComparator;
    private final Comparator rawKeyComparator;
    private final Comparator firstComparatorA;
    private final Comparator secondComparatorA;
    private final Comparator firstComparatorB;
    private final Comparator secondComparatorB;
    private final int[] keys;
    public static final byte MODE_ZERO = 0;
    public static final byte MODE_ONE = 1;
    public static final byte MODE_TWO = 2;
    public static final byte MODE_THREE = 3;
    public static final byte KIND_ZERO = 0;
    public static final byte KIND_ONE = 1;
    public static final byte KIND_THREE = 3;

    public static FloatArrayComparators create(int[] keys, int[] rawKeys, byte[] bytesA, int[] valuesA, byte[] bytesB, int[] valuesB, byte mode, byte kind) {
        // The flag is read once, so one call builds all comparators under a single setting.
        boolean reversed = SortFlags.reversed;
        Comparator firstGroupA;
        Comparator firstGroupB;
        Comparator secondGroupA;
        Comparator secondGroupB;
        // When the flag is set, each case falls through to the next one, ending at the last case.
        switch (mode) {
            // MODE_ONE has no case of its own, so it lands here with any other unlisted mode. When
            // reversed is set, every mode ends up with ByteOrderModeThree. Both groups always get
            // the same order class.
            default:
                firstGroupA = new DefaultByteOrder(bytesA);
                firstGroupB = new DefaultByteOrder(bytesB);
                if (!reversed) {
                    break;
                }
            case MODE_TWO:
                firstGroupA = new ByteOrderModeTwo(bytesA);
                firstGroupB = new ByteOrderModeTwo(bytesB);
                if (!reversed) {
                    break;
                }
            case MODE_ZERO:
                firstGroupA = new ByteOrderModeZero(bytesA);
                firstGroupB = new ByteOrderModeZero(bytesB);
                if (!reversed) {
                    break;
                }
            case MODE_THREE:
                firstGroupA = new ByteOrderModeThree(bytesA);
                firstGroupB = new ByteOrderModeThree(bytesB);
                break;
        }
        // With reversed set, KIND_ONE and every unlisted kind also reach IntOrderKindThree, so the
        // kind is then ignored. Each path assigns both second groups before its break, so both are
        // always set.
        switch (kind) {
            case KIND_ONE:
                secondGroupA = new IntOrderKindOne(valuesA);
                secondGroupB = new IntOrderKindOne(valuesB);
                if (!reversed) {
                    break;
                }
            // KIND_ZERO has no case of its own and takes this default. Because default comes
            // before KIND_THREE, a reversed run continues into it.
            default:
                secondGroupA = new DefaultIntOrder(valuesA);
                secondGroupB = new DefaultIntOrder(valuesB);
                if (!reversed) {
                    break;
                }
            case KIND_THREE:
                secondGroupA = new IntOrderKindThree(valuesA);
                secondGroupB = new IntOrderKindThree(valuesB);
                break;
        }
        // The A and B arrays get matching order classes, and only keys is kept as its own field.
        return new FloatArrayComparators(keys, new KeyOrder(keys), new RawKeyOrder(rawKeys), firstGroupA, secondGroupA, firstGroupB, secondGroupB);
    }
}
