/*
 * Builds chained comparators for sorting, driven by per-index int and byte tables. The static
 * create method picks byte-table and int-table orders from a mode and a kind, adds a key order and
 * a raw-key order, and stores all six comparators in one instance; of takes six ready-made
 * comparators instead. byFloat, byNan and byAbs then give the shared index array and those
 * comparators, in fixed roles, to the chained comparators below, which order linked entries that
 * may be placed through a parent, next or owner entry. Other nested comparators compute float sort
 * keys from offsets held in ten-thousandths, either on every compare call or once into an array in
 * their constructors. Static flags read at run time change which branches several of them take.
 */
package app.sort;

import app.arrays.FloatArray;
import app.arrays.FloatArrayKey;
import app.model.Node2;
import app.model.RankedEntry;
import app.model.RankedNode;
import core.layout.Position;
import core.model.Container;
import core.model.Entry;
import core.model.FloatHolder;
import core.model.Item;
import core.model.Key;
import core.model.Part;
import core.model.Section;
import core.model.Slot;
import core.style.Attribute;
import engine.data.Record;
import engine.metrics.Offset;
import engine.state.Status;
import game.item.Element;
import game.state.State;
import game.stats.Modifier;
import java.util.Comparator;
import layout.grid.Cell;
import layout.grid.CellGroup;
import layout.model.CellView;
import layout.style.Placement;

/**
 * Every field is final and set once in the private constructor. The by* methods build a new
 * comparator on each call, but all of those comparators share the stored array and comparator
 * objects.
 */
final class FloatArrayComparators {
    public static final byte STATE_MINUS_TWO = -2;
    public static final byte STATE_MINUS_ONE = -1;
    public static final byte STATE_ZERO = 0;
    public static final byte STATE_ONE = 1;
    /**
     * Under create, these fields hold the key order, the raw-key order, then the byte and int
     * orders over group A and then group B. keys is the same array as values.
     */
    private final Comparator keyComparator;
    private final Comparator rawKeyComparator;
    private final Comparator firstComparatorA;
    private final Comparator secondComparatorA;
    private final Comparator firstComparatorB;
    private final Comparator secondComparatorB;
    private final int[] keys;
    /**
     * In create, MODE_ZERO, MODE_TWO and MODE_THREE each select their own byte order. MODE_ONE has
     * no case there, so it gets DefaultByteOrder like any unlisted mode.
     */
    public static final byte MODE_ZERO = 0;
    public static final byte MODE_ONE = 1;
    public static final byte MODE_TWO = 2;
    public static final byte MODE_THREE = 3;
    /**
     * In create, KIND_ONE and KIND_THREE select their own int orders. KIND_ZERO has no case, so it
     * falls to DefaultIntOrder.
     */
    public static final byte KIND_ZERO = 0;
    public static final byte KIND_ONE = 1;
    public static final byte KIND_THREE = 3;

    /**
     * keys feeds KeyOrder and rawKeys feeds RawKeyOrder. bytesA and bytesB feed byte orders chosen
     * by mode, and valuesA and valuesB feed int orders chosen by kind, so both groups get the same
     * comparator classes over their own arrays. keys is also kept as the shared index table that
     * the by* methods pass on. It therefore serves twice: as KeyOrder's value table and as the
     * slot table whose negative entries redirect an entry to its parent or neighbour.
     */
    public static FloatArrayComparators create(int[] keys, int[] rawKeys, byte[] bytesA, int[] valuesA, byte[] bytesB, int[] valuesB, byte mode, byte kind) {
        // The flag is read once into a local, so both switches below see the same value.
        boolean reversed = SortFlags.reversed;
        Comparator firstGroupA;
        Comparator firstGroupB;
        Comparator secondGroupA;
        Comparator secondGroupB;
        // When the flag is set, each case falls through to the next one, ending at the last case.
        switch (mode) {
            // Without the flag, MODE_TWO gives ByteOrderModeTwo, MODE_ZERO gives
            // ByteOrderModeZero, MODE_THREE gives ByteOrderModeThree, and any other mode gives
            // DefaultByteOrder. With the flag, each entered case overwrites both variables and
            // falls on until MODE_THREE. Every mode then ends with ByteOrderModeThree for both
            // groups.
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
        // Without the flag, KIND_ONE gives IntOrderKindOne, KIND_THREE gives IntOrderKindThree and
        // every other kind gives DefaultIntOrder. With the flag, the fall-through always stops at
        // the last case, so both int orders become IntOrderKindThree.
        switch (kind) {
            case KIND_ONE:
                secondGroupA = new IntOrderKindOne(valuesA);
                secondGroupB = new IntOrderKindOne(valuesB);
                if (!reversed) {
                    break;
                }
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
        // The argument order fixes the roles. firstOrder is KeyOrder and secondOrder is
        // RawKeyOrder. thirdOrder and fourthOrder are the byte and int orders over group A, and
        // fifthOrder and sixthOrder are those over group B.
        return new FloatArrayComparators(keys, new KeyOrder(keys), new RawKeyOrder(rawKeys), firstGroupA, secondGroupA, firstGroupB, secondGroupB);
    }

    // The comparators and the int array that the factory methods below build orders from.
    private final Comparator firstOrder;
    private final Comparator secondOrder;
    private final Comparator thirdOrder;
    private final Comparator fifthOrder;
    private final Comparator fourthOrder;
    private final Comparator sixthOrder;
    private final int[] values;

    // Note: the fourth and fifth comparators are passed on swapped.
    public static FloatArrayComparators of(int[] values, Comparator first, Comparator second, Comparator third, Comparator fourth, Comparator fifth, Comparator sixth) {
        // The constructor stores its fifth argument as fifthOrder, so the caller's fourth
        // comparator ends up in fifthOrder and the caller's fifth in fourthOrder. As a result,
        // byFloat(true) gives the caller's fifth comparator to ActionStepE, and byFloat(false)
        // gives the caller's fourth to ActionStepC.
        return new FloatArrayComparators(values, first, second, third, fifth, fourth, sixth);
    }

    /**
     * Each comparator is stored under the field for its position, first in firstOrder through
     * sixth in sixthOrder. Only of reorders arguments before they reach this constructor.
     */
    private FloatArrayComparators(int[] values, Comparator first, Comparator second, Comparator third, Comparator fourth, Comparator fifth, Comparator sixth) {
        firstOrder = first;
        this.values = values;
        secondOrder = second;
        thirdOrder = third;
        fifthOrder = fifth;
        this.fourthOrder = fourth;
        sixthOrder = sixth;
        // The same comparators under the names that create gives them.
        keys = values;
        keyComparator = first;
        rawKeyComparator = second;
        firstComparatorA = third;
        secondComparatorA = fourth;
        firstComparatorB = fifth;
        secondComparatorB = sixth;
    }

    /**
     * With z set, this builds ActionStepE, where secondOrder orders sections. Its constructor
     * makes the third argument the main entry comparator, so entries in one section are ordered by
     * fourthOrder first and thirdOrder as the tie-break. Without z, ActionStepC orders keys by
     * secondOrder, breaks ties between same-key entries with fifthOrder, then sixthOrder.
     */
    public Comparator byFloat(boolean z) {
        if (z) {
            return new ActionStepE(values, secondOrder, thirdOrder, fourthOrder) ;
        }
        return new ActionStepC(values, secondOrder, fifthOrder, sixthOrder) ;
    }

    /**
     * With z, PropertyListenerTarget takes the comparators in place: secondOrder orders parts,
     * thirdOrder and fourthOrder compare holders first, and fifthOrder and sixthOrder break the
     * last ties. Without z, SelectionMap gets them reordered. secondOrder orders keys, fifthOrder
     * and sixthOrder compare entries first, and thirdOrder and fourthOrder break the last ties.
     */
    public Comparator byNan(boolean z) {
        if (z) {
            return new PropertyListenerTarget(values, firstOrder, secondOrder, thirdOrder, fourthOrder, fifthOrder, sixthOrder) ;
        }
        return new SelectionMap(values, firstOrder, secondOrder, fifthOrder, sixthOrder, thirdOrder, fourthOrder) ;
    }

    /**
     * With z, ActionBinding compares slots with firstOrder, compares parents with secondOrder then
     * thirdOrder, and settles final ties with fourthOrder then fifthOrder. Without z, ActionStepD
     * rearranges them: parents go through secondOrder then fifthOrder, and final ties through
     * sixthOrder then thirdOrder.
     */
    public Comparator byAbs(boolean z) {
        if (z) {
            return new ActionBinding(values, firstOrder, secondOrder, thirdOrder, fourthOrder, fifthOrder, sixthOrder);
        }
        return new ActionStepD(values, firstOrder, secondOrder, fifthOrder, sixthOrder, thirdOrder, fourthOrder) ;
    }

    // Keeps what the order depends on; subclasses do the comparing.
    static abstract class OrderKey implements Comparator {
        private final SortOrder order;
        private final SortKey key;

        OrderKey(SortOrder order, SortKey key) {
            this.order = order;
            this.key = key;
        }
    }

    public static final byte ORDER_ASC = 1;
    public static final byte ORDER_NONE = -2;

    public static final byte SORT_ORDER = 1;

    /**
     * Orders records ascending by adjustedValue, recomputed for both arguments on every compare
     * call. Float.compare puts NaN after every other value and -0.0 before 0.0.
     */
    static final class FloatComparator implements Comparator {

        // Base value of the record's source plus an offset picked by the record's kind.
        final float adjustedValue(Record record) {
            boolean strict = Settings.strictMode;
            Status status = Registry.lookup(record).getStatus();
            Offset offset = OffsetTable.offsetFor(record);
            float f;
            // Outside strict mode, a missing or default status settles the value at once as the
            // source's base value plus base/10000. For example, base 2500 adds 0.25. In strict
            // mode this result is not returned, and the kind switch decides.
            if (status == null || status.isDefault()) {
                f = (float) (offset.base / 10000.0);
                if (!strict) {
                    return Registry.lookup(record.getSource()).getBaseValue() + f;
                }
            }
            // Outside strict mode, with a non-default status, kind 4 adds 0.3 + shift/10000 and
            // kind 8 adds -0.3 - shift/10000; with shift 1000 these are 0.4 and -0.4. Any other
            // kind adds base/10000. In strict mode, kinds 4 and 8 both reach the end and add
            // base/10000, as every other kind does, so neither status nor kind changes the result.
            switch (record.getKind()) {
                case 4:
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
            // This is reached for kind 8, and for kind 4 only in strict mode. Strict mode then
            // discards this value and uses the base offset instead.
            f = -0.3F - (float) (offset.shift / 10000.0);
            if (!strict) {
                return Registry.lookup(record.getSource()).getBaseValue() + f;
            }
            f = (float) (offset.base / 10000.0);
            return Registry.lookup(record.getSource()).getBaseValue() + f;
        }

        @Override
        public int compare(Object first, Object second) {
            return Float.compare(adjustedValue((Record) first), adjustedValue((Record) second));
        }
    }

    public static final byte KEY_INDEX = 1;

    /**
     * Orders items by ascending key.
     */
    static final class KeyDifference implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            final float lv = getKey((KeyedItems.Item) lhs);
            final float rv = getKey((KeyedItems.Item) rhs);
            final float dv = lv - rv;
            // Only the sign of the difference is returned. A NaN key fails both tests and compares
            // equal to any key, and two equal infinities subtract to NaN and also give 0.
            return dv < 0f ? -1 : (dv > 0f ? 1 : 0);
        }

        float getKey(KeyedItems.Item item) {
            return item.getKey();
        }
    }

    /**
     * Keys are computed once per item in the first constructor, then each compare is two array
     * reads, so the order reflects the model as it stood when the comparator was built. The second
     * constructor keeps the given array itself, so later writes to that array change the order.
     */
    static final class ActionStepF implements Comparator {
        private final float[] values;

        // Each item's key is the index of its node in the group plus a small offset from its position
        public ActionStepF(SortModel model, EntryLookup lookup, SortOptions options) {
            // With the flag set, the constructor returns while handling the first group, before
            // reading any item. It writes no key, so every entry keeps the 0.0 the new array
            // starts with.
            boolean flag = GlobalFlags.flag;
            values = new float[model.keyCount()];
            int i = 0;
            while (i < model.groupCount()) {
                Group group = model.group(i);
                // index counts nodes within this group only and restarts at 0 for each group.
                // Items in a group's third node therefore get keys starting from 2.
                int index = 0;
                Node node = group.list().first();
                nodes: while (true) {
                    if (node != null) {
                        Object value = node.value();
                        items: while (true) {
                            Container container = (Container) value;
                            if (flag) {
                                break nodes;
                            }
                            Item item = container.firstItem();
                            while (item != null) {
                                Position position = node.entryAt(item).position();
                                // The looked-up attribute only decides whether the item counts as
                                // unplaced. A null attribute sends it to the base offset, just as
                                // a fixed position does.
                                Attribute attribute = lookup.lookup(item);
                                value = attribute;
                                if (flag) {
                                    continue items;
                                }
                                float f;
                                computed: {
                                    // Worked values for node index 2 with the flag clear: a fixed
                                    // position or null attribute with base 1200 gives 2.12. Kind 4
                                    // with offset 500 gives 2.35, and kind 8 with offset 500 gives
                                    // 1.65. Any other kind takes base/10000, as the fixed case
                                    // does.
                                    if (value == null || position.isFixed()) {
                                        f = (float) (position.base / 10000.0);
                                        if (!flag) {
                                            break computed;
                                        }
                                    }
                                    other: {
                                        switch (position.kind()) {
                                            case 4:
                                                f = 0.3F + (float) (position.offset / 10000.0);
                                                if (flag) {
                                                    break;
                                                }
                                                break computed;
                                            case 8:
                                                break;
                                            default:
                                                break other;
                                        }
                                        f = -0.3F - (float) (position.offset / 10000.0);
                                        if (!flag) {
                                            break computed;
                                        }
                                    }
                                    f = (float) (position.base / 10000.0);
                                }
                                // Written by item.index(), so values must hold room for every index
                                // below model.keyCount().
                                values[item.index()] = index + f;
                                item = item.next();
                                if (flag) {
                                    break;
                                }
                            }
                            // The node and its index advance together, so each key's whole-number
                            // part stays equal to its node's position in the group list. The
                            // labelled continue restarts with the next node's container.
                            node = node.next();
                            index++;
                            if (flag) {
                                break;
                            }
                            continue nodes;
                        }
                    }
                    // This runs when the group's node list is used up or empty. It moves to the
                    // next group and leaves the inner loop, so the outer while starts the next
                    // group.
                    i++;
                    break;
                }
                if (flag) {
                    return;
                }
            }
        }

        public ActionStepF(float[] curValues) {
            this.values = curValues;
        }

        @Override
        public int compare(Object left, Object right) {
            // Keys are read by floatIndex, so every compared Node2 must have a floatIndex inside
            // the array. Only the sign is returned, so a NaN key compares equal to anything.
            float diff = this.values[((Node2) left).floatIndex()]
                    - this.values[((Node2) right).floatIndex()];
            if (diff < 0.0F) {
                return -1;
            }
            return (diff > 0.0F) ? 1 : 0;
        }
    }

    /**
     * These byte constants name which of a primary and a secondary comparator applies and in
     * which direction, with negative values for reverse.
     */
    public static final byte SECOND_REVERSE = -2;
    public static final byte FIRST = 1;
    public static final byte FIRST_FORWARD = 1;
    public static final byte SECOND = 2;

    public static final byte SORT_FORWARD = 1;
    public static final byte SORT_REVERSE = -2;

    // Keeps what the order depends on; subclasses do the comparing.
    static abstract class TableComparator implements Comparator {
        private final ValueTable values;
        private final SortDelegate delegate;
        private final SortOrder order;

        public TableComparator(ValueTable values, SortOrder curOrder, SortDelegate curDelegate) {
            this.values = values;
            this.delegate = curDelegate;
            this.order = curOrder;
        }
    }

    public static final byte KIND = 1;

    /**
     * Orders elements ascending by score, recomputed for both arguments on every call.
     * Float.compare puts NaN after all other values.
     */
    static final class ScoreComparator implements Comparator
    {
        // Scores an element from its profile's base value and its modifier values,
        // which are stored in ten-thousandths.
        final float score(Element element)
        {
            boolean enabled = Options.enabled;
            State state = Profiles.of(element).current();
            Modifier modifier = Modifiers.forElement(element);
            float f;
            if (state == null || state.isDefault())
            {
                f = (float) (modifier.primary / 10000.0);
                if (!enabled)
                {
                    return Profiles.of(element.getSource()).baseValue() + f;
                }
            }
            // When not enabled, mode 4 adds 0.3 - secondary/10000 and mode 8 adds -0.3 +
            // secondary/10000; with secondary 1000 these are 0.2 and -0.2. So the offset is
            // subtracted for mode 4 and added for mode 8, the reverse of FloatComparator. Other
            // modes add primary/10000. When enabled, every path ends with primary/10000 whatever
            // the state or mode.
            switch (element.getMode())
            {
                case 4:
                    f = 0.3F - (float) (modifier.secondary / 10000.0);
                    if (enabled)
                    {
                        break;
                    }
                    return Profiles.of(element.getSource()).baseValue() + f;
                case 8:
                    break;
                default:
                    {
                        float f1 = (float) (modifier.primary / 10000.0);
                        return Profiles.of(element.getSource()).baseValue() + f1;
                    }
            }
            f = -0.3F + (float) (modifier.secondary / 10000.0);
            if (!enabled)
            {
                return Profiles.of(element.getSource()).baseValue() + f;
            }
            f = (float) (modifier.primary / 10000.0);
            return Profiles.of(element.getSource()).baseValue() + f;
        }

        @Override
        public int compare(Object first, Object second)
        {
            return Float.compare(score((Element) first), score((Element) second));
        }
    }

    // Keeps what the order depends on; subclasses do the comparing.
    static abstract class FloatArrayHolder implements Comparator
    {
        private final float[] values;

        FloatArrayHolder(float[] values)
        {
            this.values = values;
        }
    }

    // Orders items by ascending float sort key.
    static final class KeyComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2)    {
            // Only the sign of the difference counts. A NaN key therefore compares equal to any
            // other key.
            float diff = sortKey((FloatKeys.Item) o1) - sortKey((FloatKeys.Item) o2);
            return diff < 0.0F ? -1 : diff > 0.0F ? 1 : 0;
        }

        float sortKey(FloatKeys.Item item) {
            // keys is filled by the constructor and indexed by cell index. Every compared item's
            // getIndex must fall inside the array.
            return keys[item.getIndex()];
        }

        private final float[] keys;
        /**
         * For each sort entry, rank counts group nodes from 0. Each cell of a group's CellGroup
         * gets rank plus a fraction. With bypass set, the constructor returns during the first
         * entry without writing anything, so every key stays 0.0.
         */
        public KeyComparator(final SortSpec spec, final PlacementTable placements, final CellRegistry registry) {
            final boolean bypass = ControlFlags.bypass;
            this.keys = new float[spec.keyCount()];

            int i = 0;
            while (i < spec.entryCount()) {
                final SortEntry sortEntry = spec.getEntry(i);
                int rank = 0;
                GroupNode node = sortEntry.getGroups().firstNode();
                groups:
                while (true) {
                    if (node != null) {
                        Object current = node.getValue();
                        cells:
                        while (true) {
                            CellGroup group = (CellGroup) current;
                            if (bypass) {
                                break groups;
                            }
                            Cell cell = group.firstCell();
                            while (cell != null) {
                                CellView view = registry.find(cell).getView();
                                Placement placement = placements.placementOf(cell);
                                current = view;
                                if (bypass) {
                                    continue cells;
                                }
                                // Each cell's key is its group rank plus a fractional offset taken from its placement
                                float f;
                                computed: {
                                    // Worked values for rank 1: an absolute placement or missing
                                    // view with position 2500 gives 1.25. Anchor 4 with offset
                                    // 1000 gives 1.2, and anchor 8 with offset 1000 gives 0.8. Any
                                    // other anchor uses position/10000, as the absolute case does.
                                    if (current == null || placement.isAbsolute()) {
                                        f = (float) (placement.position / 10000.0);
                                        if (!bypass) {
                                            break computed;
                                        }
                                    }
                                    anchored: {
                                        switch (placement.getAnchor()) {
                                            case 4:
                                                f = 0.3F - (float) (placement.offset / 10000.0);
                                                if (bypass) {
                                                    break;
                                                }
                                                break computed;
                                            case 8:
                                                break;
                                            default:
                                                break anchored;
                                        }
                                        f = -0.3F + (float) (placement.offset / 10000.0);
                                        if (!bypass) {
                                            break computed;
                                        }
                                    }
                                    f = (float) (placement.position / 10000.0);
                                }
                                // A cell reached through more than one group keeps the key written
                                // last. Its index must be below spec.keyCount().
                                keys[cell.getIndex()] = rank + f;
                                cell = cell.getNextCell();
                                if (bypass) {
                                    break;
                                }
                            }
                            node = node.getNext();
                            rank++;
                            if (bypass) {
                                break;
                            }
                            continue groups;
                        }
                    }
                    i++;
                    break;
                }
                if (bypass) {
                    return;
                }
            }
        }
    }

    public final static byte ASCENDING = 1;

    public final static byte NONE = -2;

    public final static byte KEY_ONE = 1;
    public final static byte KEY_TWO = 2;

    public static final byte NAN_FIRST = -2;
    public static final byte NULLS_LAST = 1;

    static final class BaseLoader implements Comparator {
        /**
         * Both flags start false. Unless a caller sets them, comparisons use the fallback
         * secondary difference.
         */
        boolean nanFirst;
        boolean nullsLast;

        // Orders by the second argument's metrics minus the first's, i.e. descending.
        @Override
        public int compare(Object o1, Object o2) {
            boolean evaluateAll = SortOptions.evaluateAll;
            app.model.Item first = (app.model.Item) o2;
            app.model.Item second = (app.model.Item) o1;
            double result;
            // Without evaluateAll, both flags set uses the primary bound, nanFirst alone the
            // secondary bound, nullsLast alone the fallback primary, and neither the fallback
            // secondary. With evaluateAll, every earlier result is overwritten, and each path ends
            // on the fallback secondary difference.
            if (this.nanFirst) {
                if (this.nullsLast) {
                    result = Metrics.boundsOf(first).primary - Metrics.boundsOf(second).primary;
                    if (!evaluateAll)
                        return result > 0 ? 1 : result < 0 ? -1 : 0;
                }
                result = Metrics.boundsOf(first).secondary - Metrics.boundsOf(second).secondary;
                if (!evaluateAll)
                    return result > 0 ? 1 : result < 0 ? -1 : 0;
            }
            if (this.nullsLast) {
                result = Metrics.fallbackBoundsOf(first).primary - Metrics.fallbackBoundsOf(second).primary;
                if (evaluateAll)
                    result = Metrics.fallbackBoundsOf(first).secondary - Metrics.fallbackBoundsOf(second).secondary;
            } else
                result = Metrics.fallbackBoundsOf(first).secondary - Metrics.fallbackBoundsOf(second).secondary;
            // The difference is a double and only its sign is returned. A NaN difference therefore
            // gives 0, and large differences cannot overflow an int.
            return result > 0 ? 1 : result < 0 ? -1 : 0;
        }
    }

    /**
     * Orders entries by the decoded int stored at each entry's index.
     */
    static final class KeyOrder implements Comparator {
        final int[] v;

        KeyOrder(int[] v) {
            this.v = v;
        }

        public int compare(Object k1, Object k2) {
            int v1 = this.v[((core.index.Entry) k1).getIndex()];
            int v2 = this.v[((core.index.Entry) k2).getIndex()];

            // A negative value n stands for -(n + 1).
            if (v1 < 0) v1 = -(v1 + 1);
            if (v2 < 0) v2 = -(v2 + 1);

            // Both decoded values lie between 0 and Integer.MAX_VALUE (MIN_VALUE decodes to
            // MAX_VALUE), so the subtraction cannot overflow. For example, 4 and -5 both decode to
            // 4 and tie.
            return v1 - v2;
        }
    }

    static final class IntOrderKindOne implements Comparator {
        final int[] v;

        IntOrderKindOne(int[] v) {
            this.v = v;
        }

        public int compare(Object k1, Object k2) {
            // Values are read through getPosition, so each item's position must be a valid index
            // into v.
            int v1 = this.v[((core.index.Item) k1).getPosition()];
            int v2 = this.v[((core.index.Item) k2).getPosition()];

            /*
             * Values of zero or below are equal to each other and sort after positive ones.
             */

            if (v1 <= 0) {
                if (v2 <= 0) return 0;
                return 1;
            }

            if (v2 <= 0) return -1;

            // Both values are at least 1 here, so the difference cannot overflow. For example, 3
            // against 7 gives -4, while 0 against 7 gives 1 through the branch above.
            return v1 - v2;
        }
    }

    public static final byte DEFAULT_FLAG = 1;

    /**
     * Like IntOrderKindOne, but the non-positive values come first.
     */
    static final class DefaultIntOrder implements Comparator {
        final int[] v;

        DefaultIntOrder(int[] v) {
            this.v = v;
        }

        public int compare(Object k1, Object k2) {
            int v1 = this.v[((core.index.Item) k1).getPosition()];
            int v2 = this.v[((core.index.Item) k2).getPosition()];

            /*
             * Values of zero or below are equal to each other and sort before positive ones.
             */

            if (v1 <= 0) {
                if (v2 <= 0) return 0;
                return -1;
            }

            if (v2 <= 0) return 1;

            // Both values are positive here, so there is no overflow. For example, -4 against 2
            // gives -1, and -4 against 0 gives 0.
            return v1 - v2;
        }
    }

    public static final byte FLAG = 1;

    static final class IntOrderKindThree implements Comparator {

        private final int[] values;

        IntOrderKindThree(int[] values) {

            this.values = values;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Only positive values are compared; the others are equal and come first.
            final int s1 = values[((Item) o1).getSortKey()];
            final int s2 = values[((Item) o2).getSortKey()];
            // Boolean.compare puts false before true, so a non-positive value against a positive
            // one gives a negative result. For example, 0 against 5 is negative, 5 against -1 is
            // positive, 0 against -3 is zero, and 2 against 9 gives -7.
            return s1 > 0 && s2 > 0 ? s1 - s2 : Boolean.compare(s1 > 0, s2 > 0);
        }
    }

    static final class DefaultByteOrder implements Comparator {

        private final byte[] values;

        DefaultByteOrder(byte[] values) {

            this.values = values;
        }

        @Override
        public int compare(Object o1, Object o2) {

            final byte s1 = values[((Item) o1).getSortKey()];
            final byte s2 = values[((Item) o2).getSortKey()];

            // A value of -2 is compared as 0.
            if (s1 == -2) {
                // Bytes widen to int, so differences stay within -255 to 255. -2 therefore ties
                // with 0 and sorts between -1 and 1: -2 against -3 gives 3, and -2 against 1 gives
                // -1.
                return s2 == -2 ? 0 : 0 - s2;
            } else {
                return s2 == -2 ? s1 - 0 : s1 - s2;
            }
        }
    }

    public static final byte ONE = (byte) 1;

    /**
     * Orders items by their byte value in {@code data}; items whose value is -2 sort last.
     */
    static final class ByteOrderModeTwo implements Comparator {

        final byte[] data;

        ByteOrderModeTwo(byte[] data) {
            this.data = data;
        }

        @Override
        public int compare(Object o1, Object o2) {
            byte v1 = data[((SortKeys.SortKey) o1).key()];
            byte v2 = data[((SortKeys.SortKey) o2).key()];
            if (v1 == -2) {
                if (v2 == -2) {
                    return 0;
                }
                return 1;
            } else if (v2 == -2) {
                return -1;
            }
            // Neither value is -2 here, and the widened difference cannot overflow. For example,
            // -1 against 3 gives -4, while -2 against 127 returned 1 above.
            return v1 - v2;
        }
    }

    /**
     * Orders items by their byte value in {@code data}; items whose value is -2 sort first.
     */
    static final class ByteOrderModeZero implements Comparator {
        final byte[] data;

        ByteOrderModeZero(byte[] data) {
            this.data = data;
        }

        @Override
        public int compare(Object o1, Object o2) {
            byte v1 = data[((SortKeys.SortKey) o1).key()];
            byte v2 = data[((SortKeys.SortKey) o2).key()];
            if (v1 == -2) {
                if (v2 == -2) {
                    return 0;
                }
                return -1;
            } else if (v2 == -2) {
                return 1;
            }
            // For example, -2 against -128 returned -1 above, so -2 comes before even the smallest
            // byte.
            return v1 - v2;
        }
    }

    /**
     * ByteOrderModeThree tests against this constant, while the other byte orders test the literal
     * -2.
     */
    public static final byte SENTINEL = -2;

    public static final byte STEP_ONE = 1;

    public static final byte STEP_THREE = 3;

    public static final byte STEP_ONE_ALT = 1;

    static final class ByteOrderModeThree implements Comparator {
        final byte[] values;

        ByteOrderModeThree(byte[] values) {
            this.values = values;
        }

        @Override
        public int compare(Object a, Object b) {
            RankedEntry as = (RankedEntry) a;
            RankedEntry bs = (RankedEntry) b;
            // In plain byte order -2 sits between -3 and -1. So, unlike ByteOrderModeTwo and
            // ByteOrderModeZero, this comparator does not move it to either end.
            byte va = this.values[as.key()];
            byte vb = this.values[bs.key()];
            // Elements whose rank is the sentinel are equal to each other and sort by -2 against
            // the others
            if (va == SENTINEL && vb == SENTINEL) {
                return 0;
            }
            return (int) va - (int) vb;
        }
    }

    static final class RawKeyOrder implements Comparator {
        final int[] values;

        RawKeyOrder(int[] values) {
            this.values = values;
        }

        @Override
        public int compare(Object a, Object b) {
            RankedNode as = (RankedNode) a;
            RankedNode bs = (RankedNode) b;
            // Orders nodes ascending by the int at each node's keyOf index. Unlike KeyOrder,
            // negative values are used as they are.
            return this.values[as.keyOf()] - this.values[bs.keyOf()];
        }
    }

    /**
     * Stores the values array and six comparators, and orders as ActionBinding does with them.
     */
    static final class ActionStepD implements Comparator {
        private final Comparator primary;
        private final Comparator secondary;
        private final Comparator tertiary;
        private final Comparator quaternary;
        private final Comparator quinary;
        private final Comparator senary;
        private final int[] values;

        ActionStepD(int[] values, Comparator primary, Comparator secondary,
                    Comparator tertiary, Comparator quaternary, Comparator quinary, Comparator senary) {
            this.values = values;
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.quaternary = quaternary;
            this.senary = senary;
            this.quinary = quinary;
        }

        public int compare(Object o1, Object o2) {
            // Each call builds a fresh ActionBinding from the stored comparators in the same
            // positions, so the result is exactly ActionBinding's for those arguments.
            // byAbs(false) relies on this to reach ActionBinding with its comparators rearranged.
            return new ActionBinding(values, primary, secondary, tertiary, quaternary, quinary, senary).compare(o1, o2);
        }
    }

    //  Constants --------------------------------------------------------------

    public static final byte MODE_ASCENDING = (byte)1;
    public static final byte MODE_ORDERED = (byte)1;
    public static final byte MODE_BY_INDEX = (byte)3;
    public static final byte MODE_NONE = (byte)0;
    public static final byte MODE_MIXED = MODE_ASCENDING;
    public static final byte MODE_INVALID = (byte)-2;

    //  Inner Classes ----------------------------------------------------------

    /**
     * Orders entries by a chain of comparators. Entries whose secondary key has a
     * negative slot in {@code slots} are ranked relative to their owner entry.
     */
    static final class SelectionMap implements Comparator {
        private Comparator firstComparator;
        private Comparator secondComparator;
        private Comparator thirdComparator;
        private Comparator fourthComparator;
        private Comparator fifthComparator;
        private Comparator sixthComparator;
        private int[] indices;

        SelectionMap(final int[] indices, final Comparator firstComparator,
                     final Comparator secondComparator,
                     final Comparator thirdComparator,
                     final Comparator fourthComparator,
                     final Comparator fifthComparator,
                     final Comparator sixthComparator)
        {
            super();
            this.indices = indices;
            this.firstComparator = firstComparator;
            this.secondComparator = secondComparator;
            this.thirdComparator = thirdComparator;
            this.fourthComparator = fourthComparator;
            this.sixthComparator = sixthComparator;
            this.fifthComparator = fifthComparator;
            // The second comparator orders the keys, the third and fourth come first and break
            // owner ties, the fifth and sixth break the last ties; the first takes no part.
            this.keyOrderComparator = secondComparator;
            this.entryComparator = thirdComparator;
            this.entryTieComparator = fourthComparator;
            this.tieComparator = fifthComparator;
            this.lastTieComparator = sixthComparator;
            this.slots = indices;
        }

        private final Comparator keyOrderComparator;
        private final Comparator entryComparator;
        private final Comparator entryTieComparator;
        private final Comparator tieComparator;
        private final Comparator lastTieComparator;
        private final int[] slots;

        /**
         * Takes the comparators already in their roles. compare's result depends only on these
         * arguments and the slots array.
         */
        SelectionMap(Comparator keyOrderComparator, Comparator entryComparator, Comparator entryTieComparator,
                Comparator tieComparator, Comparator lastTieComparator, int[] slots) {
            this.keyOrderComparator = keyOrderComparator;
            this.entryComparator = entryComparator;
            this.entryTieComparator = entryTieComparator;
            this.tieComparator = tieComparator;
            this.lastTieComparator = lastTieComparator;
            this.slots = slots;
        }

        /**
         * Throws ClassCastException unless both arguments are Entry; every secondary key index
         * must be a valid index into slots.
         */
        public int compare(Object o, Object o1) {
            Entry first = (Entry) o;
            Entry second = (Entry) o1;
            Key firstKey = first.getPrimaryKey();
            Key secondKey = second.getPrimaryKey();
            // entryComparator decides first and entryTieComparator second. Only a full tie between
            // the two entries reaches the slot logic.
            int compare = entryComparator.compare(first, second);
            if (compare == 0) {
                int compare1 = entryTieComparator.compare(first, second);
                if (compare1 == 0) {
                    Key firstSecondary = first.getSecondaryKey();
                    Key secondSecondary = second.getSecondaryKey();
                    if (slots[firstSecondary.getIndex()] < 0) {
                        // the owner is the parent, or the fallback entry when there is no parent
                        Entry firstOwner = first.getParent() == null ? first.getFallback() : first.getParent();
                        Key firstOwnerKey = firstOwner.getPrimaryKey();
                        if (slots[secondSecondary.getIndex()] < 0) {
                            Entry secondOwner = second.getParent() == null ? second.getFallback() : second.getParent();
                            Key secondOwnerKey = secondOwner.getPrimaryKey();
                            // The sign of compare2 and compare3 tells whether each entry's primary
                            // key sorts before or after its owner's key under keyOrderComparator.
                            int compare2 = keyOrderComparator.compare(firstKey, firstOwnerKey);
                            int compare3 = keyOrderComparator.compare(secondKey, secondOwnerKey);
                            // A first key that sorts before its owner, against a second key that
                            // sorts after its owner, gives 1. A first sign of 0 or more against a
                            // negative second sign gives -1. For example, compare2 -1 with
                            // compare3 1 gives 1, and compare2 0 with compare3 -1 gives -1.
                            if (compare2 < 0) {
                                if (compare3 > 0) {
                                    return 1;
                                }
                            } else if (compare3 < 0) {
                                return -1;
                            }
                            // Owners are compared with the second before the first. When owners
                            // fully tie, the result is the secondary-index difference times
                            // compare2: indices 6 and 2 with compare2 -1 give -4, and compare2 0
                            // gives 0.
                            int compare4 = keyOrderComparator.compare(secondOwnerKey, firstOwnerKey);
                            if (compare4 == 0) {
                                int compare5 = entryComparator.compare(secondOwner, firstOwner);
                                if (compare5 == 0) {
                                    int compare6 = entryTieComparator.compare(secondOwner, firstOwner);
                                    if (compare6 == 0) {
                                        return (firstSecondary.getIndex() - secondSecondary.getIndex()) * compare2;
                                    }
                                    return compare6;
                                }
                                return compare5;
                            }
                            return compare4;
                        }
                        // Only the first entry has a negative slot. The result is its owner's key
                        // compared against its own key, whatever the second entry is.
                        return keyOrderComparator.compare(firstOwnerKey, firstKey);
                    }
                    // Only the second entry has a negative slot. The result is its own key
                    // compared against its owner's key, whatever the first entry is.
                    if (slots[secondSecondary.getIndex()] < 0) {
                        Key secondOwnerKey = second.getParent() == null
                                ? second.getFallback().getPrimaryKey()
                                : second.getParent().getPrimaryKey();
                        return keyOrderComparator.compare(secondKey, secondOwnerKey);
                    }
                    // Neither slot is negative. The secondary keys themselves are compared, then
                    // tieComparator and lastTieComparator, and finally the difference of the two
                    // getOrder values.
                    int compare2 = keyOrderComparator.compare(firstSecondary, secondSecondary);
                    if (compare2 == 0) {
                        int compare3 = tieComparator.compare(first, second);
                        if (compare3 == 0) {
                            int compare4 = lastTieComparator.compare(first, second);
                            if (compare4 == 0) {
                                return first.getOrder() - second.getOrder();
                            }
                            return compare4;
                        }
                        return compare3;
                    }
                    return compare2;
                }
                return compare1;
            }
            return compare;
        }
    }

    public static final byte NEW_ORDER = -2;
    public static final byte VOID_ORDER = 0;
    public static final byte STRING_ORDER = 1;
    public static final byte SUPER_ORDER = 1;
    public static final byte CLASS_ORDER = 3;
    public static final byte RETURN_ORDER = 1;

    public static final byte NEGATIVE_TWO = -2;
    public static final byte ONE_SECOND = 1;

    // Holds an index order together with three comparators.
    static final class ActionStepC implements Comparator<FloatArray> {
        final int[] order;
        final Comparator second;
        final Comparator last;
        final Comparator first;

        ActionStepC(int[] order, Comparator first, Comparator second, Comparator last) {
            this.order = order;
            this.first = first;
            this.second = second;
            this.last = last;
            // compare reads them under these names
            weights = order;
            primaryComparator = first;
            secondaryComparator = second;
            tertiaryComparator = last;
        }

        @Override
        public int compare(FloatArray l, FloatArray r) {
            FloatArrayKey lKey = l.getKey();
            FloatArrayKey rKey = r.getKey();
            // Keys are compared by identity. Only entries holding the very same key object take
            // this path, while equal but distinct keys go through the weight checks below.
            if (lKey == rKey) {
                int secondary = secondaryComparator.compare(l, r);
                return secondary == 0
                        ? tertiaryComparator.compare(l, r)
                        : secondary;
            }

            // A negative weight at the left key's index means l is placed by comparing its other
            // key with its neighbour's other key, where the neighbour is getNext() or, failing
            // that, getNull().
            if (weights[lKey.getIndex()] < 0) {
                // Falls back to getNull() when there is no next entry.
                var leftNeighbour = l.getNext() == null ? l.getNull() : l.getNext();
                var leftNeighbourKey = leftNeighbour.getOtherKey();
                if (weights[rKey.getIndex()] < 0) {
                    var rightNeighbour = r.getNext() == null ? r.getNull() : r.getNext();
                    var rightNeighbourKey = rightNeighbour.getOtherKey();
                    int leftSign = primaryComparator.compare(l.getOtherKey(), leftNeighbourKey);
                    int rightSign = primaryComparator.compare(r.getOtherKey(), rightNeighbourKey);

                    // The two signs tell whether each entry's other key sorts before or after its
                    // neighbour's. A left sign below 0 against a right sign above 0 gives 1. A
                    // left sign of 0 or more against a right sign below 0 gives -1.
                    if (leftSign < 0) {
                        if (rightSign > 0)
                            return 1;
                    } else if (rightSign < 0) {
                        return -1;
                    }

                    // Neighbours are compared right before left, first by key, then by the
                    // secondary and tertiary comparators. On a full tie, the key-index difference
                    // times leftSign decides; for example, indices 5 and 2 with leftSign -1 give
                    // -3.
                    int primary = primaryComparator.compare(rightNeighbourKey, leftNeighbourKey);
                    if (primary == 0) {
                        int secondary = secondaryComparator.compare(rightNeighbour, leftNeighbour);
                        if (secondary == 0) {
                            int tertiary = tertiaryComparator.compare(rightNeighbour, leftNeighbour);
                            return tertiary == 0
                                    ? (lKey.getIndex() - rKey.getIndex()) * leftSign
                                    : tertiary;
                        } else {
                            return secondary;
                        }
                    } else {
                        return primary;
                    }
                } else {
                    // Only the left weight is negative. The result is the left neighbour's other
                    // key compared against l's own other key.
                    return primaryComparator.compare(leftNeighbourKey, l.getOtherKey());
                }
            }

            // Only the right weight is negative. The result is r's other key compared against its
            // neighbour's, whatever l is.
            if (weights[rKey.getIndex()] < 0) {
                var rightNeighbourKey = r.getNext() == null ? r.getNull().getOtherKey() : r.getNext().getOtherKey();
                return primaryComparator.compare(r.getOtherKey(), rightNeighbourKey);
            }

            // Neither weight is negative, so the plain key order decides.
            return primaryComparator.compare(lKey, rKey);
        }

        final Comparator<FloatArrayKey> primaryComparator;

        final Comparator<FloatArray> secondaryComparator;

        final Comparator<FloatArray> tertiaryComparator;

        final int[] weights;
    }

    public static final byte LOW_MARK = -2;

    public static final byte HIGH_MARK = 1;

    public static final byte DEFAULT_MARK = 1;

    public static final byte CODE_MINUS_TWO = -2;
    public static final byte CODE_ZERO = 0;
    public static final byte CODE_ONE = 1;
    public static final byte CODE_THREE = 3;

    public static final byte CODE_ONE_ALT = CODE_ONE;
    public static final byte CODE_ONE_ALT2 = CODE_ONE;

    /**
     * Orders entries through the slot table indexed by each entry's secondary slot, with no entry
     * comparison up front. first orders slots, second and third compare parents, and fourth and
     * fifth settle final ties.
     */
    static final class ActionBinding implements java.util.Comparator {
        private final java.util.Comparator first;
        private final java.util.Comparator second;
        private final java.util.Comparator third;
        private final java.util.Comparator fourth;
        private final java.util.Comparator fifth;

        private final int[] indices;

        // The sixth comparator takes no part in the order.
        ActionBinding(int[] indices, java.util.Comparator first, java.util.Comparator second, java.util.Comparator third,
                java.util.Comparator fourth, java.util.Comparator fifth, java.util.Comparator sixth) {
            this.indices = indices;
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
        }

        @Override
        public int compare(Object o1, Object o2) {
            int result0, result1, result2;
            Entry a = (Entry) o1;
            Entry b = (Entry) o2;
            Slot aKey = a.getPrimary();
            Slot bKey = b.getPrimary();
            Slot aSecondary = a.getSecondary();
            Slot bSecondary = b.getSecondary();

            // A negative index marks a slot whose entry is ordered through its parent (or its fallback)
            if (indices[aSecondary.getIndex()] < 0) {
                Entry aParent = a.getParent() == null ? a.getFallback() : a.getParent();
                Slot aParentKey = aParent.getPrimary();
                if (indices[bSecondary.getIndex()] < 0) {
                    Entry bParent = b.getParent() == null ? b.getFallback() : b.getParent();
                    Slot bParentKey = bParent.getPrimary();
                    int compare = first.compare(aKey, aParentKey);
                    int compare1 = first.compare(bKey, bParentKey);
                    // For example, compare -1 with compare1 1 gives 1, and compare 0 with compare1
                    // -1 gives -1, because the else branch treats 0 like a positive sign.
                    if (compare < 0) {
                        if (compare1 > 0) {
                            return 1;
                        }
                    } else if (compare1 < 0) {
                        return -1;
                    }
                    // Parents are compared b before a. On a full tie, the secondary-index
                    // difference times compare decides: indices 3 and 7 with compare 1 give -4,
                    // and compare 0 gives 0.
                    int compare2 = first.compare(bParentKey, aParentKey);
                    if (compare2 == 0) {
                        int compare3 = second.compare(bParent, aParent);
                        if (compare3 == 0) {
                            int compare4 = third.compare(bParent, aParent);
                            if (compare4 == 0) {
                                return (aSecondary.getIndex() - bSecondary.getIndex()) * compare;
                            }
                            return compare4;
                        }
                        return compare3;
                    }
                    return compare2;
                }
                // Only a's slot is negative. The result is a's parent key compared against a's own
                // key.
                return first.compare(aParentKey, aKey);
            }
            // Only b's slot is negative. The result is b's key compared against its parent's key,
            // whatever a is.
            if (indices[bSecondary.getIndex()] < 0) {
                Slot bParentKey = b.getParent() == null
                        ? b.getFallback().getPrimary()
                        : b.getParent().getPrimary();
                return first.compare(bKey, bParentKey);
            }
            // Neither slot is negative. The secondary slots are compared with first, then the
            // entries with fourth and fifth, then the getOrder difference.
            result0 = first.compare(aSecondary, bSecondary);
            if (result0 == 0) {
                result1 = fourth.compare(a, b);
                if (result1 == 0) {
                    result2 = fifth.compare(a, b);
                    if (result2 == 0) {
                        return a.getOrder() - b.getOrder();
                    } else {
                        return result2;
                    }
                } else {
                    return result1;
                }
            } else {
                return result0;
            }
        }
    }

    public static final byte NEG_TWO = -2;
    public static final byte ZERO = 0;
    public static final byte STEP = 1;
    public static final byte THREE = 3;
    public static final byte SIGN = 1;

    static final class PropertyListenerTarget implements Comparator {

        private final Comparator holderComparator;

        private final Comparator holderTieComparator;

        private final Comparator partComparator;

        private final Comparator tieComparator;

        private final Comparator lastTieComparator;

        private final int[] order;

        // The second comparator orders the parts, the third and fourth come first and break ties
        // between successors, the fifth and sixth break the last ties; the first takes no part.
        PropertyListenerTarget(int[] order, Comparator first, Comparator second, Comparator third,
                Comparator fourth, Comparator fifth, Comparator sixth) {
            this.order = order;
            this.partComparator = second;
            this.holderComparator = third;
            this.holderTieComparator = fourth;
            this.tieComparator = fifth;
            this.lastTieComparator = sixth;
        }

        /**
         * Compares two holders. A holder whose part has a negative entry in the order
         * table is compared through its next holder (or the default one when there is
         * no next holder).
         */
        @Override
        public int compare(Object o1, Object o2) {
            final FloatHolder a = (FloatHolder) o1;
            final FloatHolder b = (FloatHolder) o2;
            final Part aBase = a.getBasePart();
            final Part bBase = b.getBasePart();

            // Holders are compared as wholes first. The part logic runs only when both holder
            // comparators tie.
            int out = holderComparator.compare(a, b);
            if (out == 0) {
                out = holderTieComparator.compare(a, b);
                if (out == 0) {
                    final Part a1 = a.getPart();
                    final Part b1 = b.getPart();
                    // The order table is indexed by the key of getPart, while the successor and
                    // sign comparisons use getBasePart.
                    if (order[a1.getKey()] < ZERO) {
                        final FloatHolder a2 = a.getNext() == null ? a.getDefaultNext() : a.getNext();
                        final Part a2Base = a2.getBasePart();
                        if (order[b1.getKey()] < ZERO) {
                            final FloatHolder b2 = b.getNext() == null ? b.getDefaultNext() : b.getNext();
                            final Part b2Base = b2.getBasePart();
                            int s2 = partComparator.compare(aBase, a2Base);
                            int s2Inverted = partComparator.compare(bBase, b2Base);
                            // SIGN is 1 and NEG_TWO + SIGN is -1. A base part before its
                            // successor's, against one after its successor's, gives 1. A
                            // non-negative sign against a negative one gives -1.
                            if (s2 < ZERO) {
                                if (s2Inverted > ZERO) {
                                    return SIGN;
                                }
                            } else {
                                if (s2Inverted < ZERO) {
                                    return NEG_TWO + SIGN;
                                }
                            }
                            // Successors are compared b before a: parts first, then the two holder
                            // comparators. On a full tie, the part-key difference times s2
                            // decides; for example, keys 4 and 1 with s2 -1 give -3.
                            out = partComparator.compare(b2Base, a2Base);
                            if (out == 0) {
                                out = holderComparator.compare(b2, a2);
                                if (out == 0) {
                                    out = holderTieComparator.compare(b2, a2);
                                    if (out == 0) {
                                        out = (a1.getKey() - b1.getKey()) * s2;
                                    }
                                }
                            }
                            return out;
                        }
                        return partComparator.compare(a2Base, aBase);
                    } else if (order[b1.getKey()] < ZERO) {
                        final FloatHolder b2 = b.getNext() == null ? b.getDefaultNext() : b.getNext();
                        return partComparator.compare(bBase, b2.getBasePart());
                    } else {
                        // Neither holder is redirected. Their parts are compared directly, then
                        // tieComparator, lastTieComparator and finally the index difference.
                        out = partComparator.compare(a1, b1);
                        if (out == 0) {
                            out = tieComparator.compare(a, b);
                            if (out == 0) {
                                out = lastTieComparator.compare(a, b);
                                if (out == 0) {
                                    out = a.getIndex() - b.getIndex();
                                }
                            }
                        }
                    }
                }
            }
            return out;
        }
    }

    public static final byte REVERSED_ORDER = -2;
    public static final byte NATURAL_ORDER = 1;
    public static final byte DEFAULT_ORDER = 1;

    // Keeps an index array together with three comparators.
    static final class ActionStepE implements Comparator {
        int[] indices;
        Comparator primary;
        Comparator secondary;
        Comparator tertiary;

        /**
         * primary becomes the section comparator, secondary the tie-break, and tertiary the main
         * entry comparator. Entries in one section are therefore ordered by the third argument
         * before the second.
         */
        ActionStepE(int[] indices, Comparator primary, Comparator secondary, Comparator tertiary) {
            this.indices = indices;
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            // compare reads them under these names
            kindSlots = indices;
            sectionComparator = primary;
            entryTieComparator = secondary;
            entryComparator = tertiary;
        }

        final int[] kindSlots;
        final Comparator sectionComparator;
        final Comparator entryComparator;
        final Comparator entryTieComparator;

        /**
         * Takes the same roles with the arguments in another order. tertiary again becomes the
         * main entry comparator.
         */
        ActionStepE(Comparator tertiary, int[] keys, Comparator secondary, Comparator primary) {
            entryComparator = tertiary;
            kindSlots = keys;
            entryTieComparator = secondary;
            sectionComparator = primary;
        }

        public int compare(Object o, Object o1) {
            Entry entry = (Entry) o;
            Entry entry1 = (Entry) o1;
            Section section = entry.getSection();
            Section section1 = entry1.getSection();
            // Sections are matched by identity. Entries in the same section never reach the
            // kind-slot logic.
            if (section == section1) {
                int compare = entryComparator.compare(entry, entry1);
                if (compare == 0) {
                    return entryTieComparator.compare(entry, entry1);
                }
                return compare;
            }
            // Entries whose kind maps to a negative value are ordered by their parent, or their owner when there is no parent.
            if (kindSlots[entry.getKind()] < 0) {
                Entry parent = entry.getParent() == null ? entry.getOwner() : entry.getParent();
                Section parentSection = parent.getBaseSection();
                if (kindSlots[entry1.getKind()] < 0) {
                    Entry parent1 = entry1.getParent() == null ? entry1.getOwner() : entry1.getParent();
                    Section parentSection1 = parent1.getBaseSection();
                    // compare and compare1 tell whether each entry's base section sorts before or
                    // after its parent's. The rule matches ActionBinding: -1 against 1 gives 1,
                    // and 0 or more against a negative gives -1.
                    int compare = sectionComparator.compare(entry.getBaseSection(), parentSection);
                    int compare1 = sectionComparator.compare(entry1.getBaseSection(), parentSection1);
                    if (compare < 0) {
                        if (compare1 > 0) {
                            return 1;
                        }
                    } else if (compare1 < 0) {
                        return -1;
                    }
                    // Parents are compared second before first, then entryComparator and
                    // entryTieComparator are applied to them. A full tie gives the kind difference
                    // times compare; for example, kinds 2 and 6 with compare 1 give -4.
                    int compare2 = sectionComparator.compare(parentSection1, parentSection);
                    if (compare2 == 0) {
                        int compare3 = entryComparator.compare(parent1, parent);
                        if (compare3 == 0) {
                            int compare4 = entryTieComparator.compare(parent1, parent);
                            if (compare4 == 0) {
                                return (entry.getKind() - entry1.getKind()) * compare;
                            }
                            return compare4;
                        }
                        return compare3;
                    }
                    return compare2;
                }
                // Only the first entry's kind is negative. The result is its parent's base section
                // compared against the entry's own base section.
                return sectionComparator.compare(parentSection, entry.getBaseSection());
            }
            // Only the second entry's kind is negative. The result is its base section compared
            // against its parent's, whatever the first entry is.
            if (kindSlots[entry1.getKind()] < 0) {
                Section parentSection = entry1.getParent() == null
                        ? entry1.getOwner().getBaseSection()
                        : entry1.getParent().getBaseSection();
                return sectionComparator.compare(entry1.getBaseSection(), parentSection);
            }
            // Neither kind is negative. The entries' own sections from getSection are compared,
            // not their base sections.
            return sectionComparator.compare(section, section1);
        }
    }

    public static final byte ORDER_LAST = -2;
    public static final byte ORDER_DEFAULT = 1;
    public static final byte ORDER_FIRST = 1;

}
