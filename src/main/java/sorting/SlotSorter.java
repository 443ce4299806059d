package sorting;

import java.util.Comparator;

public class SlotSorter extends AbstractSorter implements KeyedOrder {

    private Comparator comparator = new Slot();

    /**
     * Only Records.Fields.Entry objects are accepted; any other argument fails the cast with
     * ClassCastException.
     */
    public Object keyOf(Object ent) {
        return ((Records.Fields.Entry)ent).text();
    }

    // Pairs each entry's key class with its text and hands both pairs to Pair.compare
    public Object compare(Object e1, Object e2) {
        Records.Fields.Entry entry1 = (Records.Fields.Entry)e1;
        Records.Fields.Entry entry2 = (Records.Fields.Entry)e2;
        // Key class and text travel together, so two entries with equal text but different key
        // classes still produce distinct pairs.
        return Records.Fields.Pair.compare(new Records.Fields.Pair(entry1.keyClass(), entry1.text()),
              new Records.Fields.Pair(entry2.keyClass(), entry2.text()));
    }

}
