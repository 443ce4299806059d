package sorting;

import java.util.Comparator;

/**
 * Orders record field entries by key class, then by text.
 */
public class Slot implements Comparator<Records.Fields.Entry> {
    public int compare(Records.Fields.Entry a, Records.Fields.Entry b) {
        // A pair is made per entry on each comparison, so the order is exactly Pair.compare's.
        return Records.Fields.Pair.compare(new Records.Fields.Pair(a.keyClass(), a.text()),
                new Records.Fields.Pair(b.keyClass(), b.text()));
    }
}
