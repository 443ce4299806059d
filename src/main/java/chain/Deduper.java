package chain;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds items once each, in the order they came.
 */
class Deduper {
	private final Set<Object> items = new LinkedHashSet<>();

	boolean add(Object item) {
		return items.add(item);
	}
}
