package chain;

import java.util.Map;

/**
 * Empties the maps it is given.
 */
class Cleaner {
	/**
	 * A non-map argument fails with ClassCastException, a null one with NullPointerException.
	 */
	void reset(Object map) {
		((Map) map).clear();
	}
}
