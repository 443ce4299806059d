/*
 * Orders entries by comparing the comparable keys that the sort key extracts from them, and
 * negates the result for descending order.
 */
package sorter;

import app.sorting.SortKey;
import java.util.Comparator;

/**
 * Compares entries by their keys, in the given direction.
 */
class EntryComparator implements Comparator<Object> {
    private final SortKey key;
    private final SortOrder order;

    EntryComparator(SortKey key, SortOrder order) {
        this.key = key;
        this.order = order;
    }

    public int compare(Object a, Object b) {
        int result = key.keyOf(a).compareTo(key.keyOf(b));
        // Any order other than DESCENDING, null included, keeps the ascending result.
        return order == SortOrder.DESCENDING ? -result : result;
    }
}
