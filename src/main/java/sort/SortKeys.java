package sort;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class SortKeys {

    private Node2 head;

    private static final boolean sorted = false;

    private ActionStepC comparator = new ActionStepC();
    private Map keyMap = new HashMap();

    // the shared state that each new Node2 registers its key in and records
    private static KeyRegistry registry = new KeyRegistry();
    private static core.keys.Key currentKey;
    private static Entry[] currentEntries;
    private static Object currentTable;

    /**
     * Holds one sorted element with its order, child and link maps, source and entries; the
     * constructor also updates the shared key, entries and table state outside the node.
     */
    static final class Node2 {
        Object value;
        core.model.Node parent;
        /**
         * Made together with the node; fields the constructor does not set start null or zero.
         */
        Integrator integrator = new Integrator();
        Placeholder holder;
        app.sort.FloatSorter sorter;
        int count;
        Deduper[] buffers;
        Deduper[] items;
        Map entryMap;
        Map defaults;
        core.util.Bucket[] buckets;
        int order;
        Map children;
        Map links;
        core.data.Source source;
        Entry[] entries;

        // Registers the key, records the shared key, entries and table, then binds and refreshes the registry.
        public Node2(Context context,
                     Object value,
                     core.data.Source source,
                     core.keys.Key key,
                     int order,
                     Entry[] sharedEntries,
                     Entry[] entries,
                     Map children,
                     Map links) {
            // The key is registered before binding so the registry knows it when bind runs.
            registry.register(key);
            this.source = source;
            currentKey = key;
            this.order = order;
            this.value = value;
            this.links = links;
            this.children = children;
            currentEntries = sharedEntries;
            this.entries = entries;
            currentTable = source.getTable();
            registry.bind(source,
                    key,
                    order);
            // The dirty flag is cleared before refresh, so the refresh runs on a registry marked
            // clean.
            registry.setDirty(false);
            registry.refresh();
        }
    }

	/**
	 * Orders items by the keys a table holds for them. Items without a key
	 * come first, ordered by their positions in the lookup array.
	 */
	static final class ActionStepC implements Comparator {
		Comparator comparator;
		KeyTable map;
		int[] lookup;

		/**
		 * Compares its two arguments for order.
		 * Returns a negative integer, zero, or a positive integer as the 
		 * first argument is less than, equal to, or greater than the second.
		 * 
		 * @param obj1	The first Object to be compared.
		 * @param obj2	The second Object to be compared.
		 * 
		 * @return The comparison result.
		 */
		public int compare(Object obj1, Object obj2) {
			// Both arguments must be SortItem instances and the table must hold KeyEntry.Key
			// values, or the casts throw ClassCastException.
			SortItem item1 = (SortItem) obj1;
			KeyEntry.Key key1 = (KeyEntry.Key) map.get(item1);
			SortItem item2 = (SortItem) obj2;
			KeyEntry.Key key2 = (KeyEntry.Key) map.get(item2);

			// Items without a key sort before items with one, so the shared comparator only ever
			// sees two non-null keys.
			if (key1 == null) {
				if (key2 == null) {
					// both are null, compare positions in the lookup array
					return lookup[item1.index()] - lookup[item2.index()];
				}
				return -1;
			} else if (key2 == null) {
				return 1;
			}
			// use standard comparison
			return comparator.compare(key1, key2);
		}
	}

}
