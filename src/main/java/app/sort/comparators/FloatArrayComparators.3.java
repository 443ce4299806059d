package app.sort.comparators;

import java.util.Comparator;

final class FloatArrayComparators {
	/**
	 * Rank constants are public bytes; RANK_ONE, RANK_ONE_ALT and RANK_ONE_LAST all equal 1, so
	 * comparing a rank against any of them gives the same result.
	 */
	public static final byte RANK_NEGATIVE_TWO = -2;

	public static final byte RANK_ZERO = 0;

	public static final byte RANK_ONE = 1;

	private final Comparator baseComparator;

	public static final byte RANK_ONE_ALT = 1;

	public static final byte RANK_THREE = 3;

	public static final byte RANK_ONE_LAST = 1;

	// Holds a key array together with six comparators.
	static final class PropertyListenerTarget implements Comparator {
		private final Comparator firstComparator;
		private final Comparator secondComparator;
		private final Comparator thirdComparator;
		private final Comparator fourthComparator;
		private final Comparator fifthComparator;
		private final Comparator sixthComparator;
		/**
		 * The array is kept as passed, not copied, so later writes by the caller show through
		 * here.
		 */
		private final int[] keys;

		PropertyListenerTarget(int[] keys, Comparator firstComparator, Comparator secondComparator,
				Comparator thirdComparator, Comparator fourthComparator, Comparator fifthComparator,
				Comparator sixthComparator) {
			this.keys = keys;
			this.firstComparator = firstComparator;
			this.secondComparator = secondComparator;
			this.thirdComparator = thirdComparator;
			this.fourthComparator = fourthComparator;
			this.sixthComparator = sixthComparator;
			// Field assignment order has no effect; each field is final and set once.
			this.fifthComparator = fifthComparator;
		}

	}
}
