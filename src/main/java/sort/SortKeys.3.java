package sort;

import java.util.Comparator;

class SortKeys {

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
