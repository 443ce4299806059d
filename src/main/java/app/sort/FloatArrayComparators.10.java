package app.sort;

import app.model.Item;

import java.util.Comparator;

final class FloatArrayComparators {
	public static final byte NAN_FIRST = -2;
	public static final byte NULLS_LAST = 1;
	private final Comparator comparator;
	
	static final class BaseLoader implements Comparator {
		boolean nanFirst;
		boolean nullsLast;
		
		// Orders by the second argument's metrics minus the first's, i.e. descending.
		@Override
		public int compare(Object o1, Object o2) {
			boolean isFromErrorValue = SortOptions.evaluateAll;
			// Arguments are swapped on purpose, so every difference below is o2 minus o1 and the
			// order comes out descending.
			Item first = (Item) o2;
			Item second = (Item) o1;
			double result;
			if (this.nanFirst) {
				if (this.nullsLast) {
					result = Metrics.boundsOf(first).primary - Metrics.boundsOf(second).primary;
					// When evaluateAll is set, the primary and secondary results are skipped and
					// the fallback bounds below decide.
					if (!isFromErrorValue)
						return result > 0 ? 1 : result < 0 ? -1 : 0;
				}
				result = Metrics.boundsOf(first).secondary - Metrics.boundsOf(second).secondary;
				if (!isFromErrorValue)
					return result > 0 ? 1 : result < 0 ? -1 : 0;
			}
			if (this.nullsLast) {
				result = Metrics.fallbackBoundsOf(first).primary - Metrics.fallbackBoundsOf(second).primary;
				// With evaluateAll set, the secondary fallback difference replaces the primary
				// one.
				if (isFromErrorValue)
					result = Metrics.fallbackBoundsOf(first).secondary - Metrics.fallbackBoundsOf(second).secondary;
			} else
				result = Metrics.fallbackBoundsOf(first).secondary - Metrics.fallbackBoundsOf(second).secondary;
			// Maps the double to its sign without an int cast. A NaN difference fails both tests,
			// so it compares as 0.
			return result > 0 ? 1 : result < 0 ? -1 : 0;
		}
	}
}
