package app.sort;

import core.model.Entry;
import core.model.Slot;

// Holds the comparator that orders entries by their keys, falling back to their parents where the index table marks a slot.
final class FloatArrayComparators {
	public static final byte CODE_MINUS_TWO = -2;
	public static final byte CODE_ZERO = 0;
	public static final byte CODE_ONE = 1;
	public static final byte CODE_THREE = 3;

	public static final byte CODE_ONE_ALT = CODE_ONE;
	public static final byte CODE_ONE_ALT2 = CODE_ONE;

	/**
	 * Compares two Entry objects; either argument that is not an Entry fails the cast with
	 * ClassCastException. The comparators are used as given, so each must accept the types passed
	 * to it here.
	 */
	static final class ActionBinding implements java.util.Comparator {
		private final java.util.Comparator first;
		private final java.util.Comparator second;
		private final java.util.Comparator third;
		private final java.util.Comparator fourth;
		private final java.util.Comparator fifth;

		private final int[] indices;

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
				// When the parent is null the fallback is used, so an entry with neither throws
				// NullPointerException.
				Entry aParent = a.getParent() == null ? a.getFallback() : a.getParent();
				Slot aParentKey = aParent.getPrimary();
				if (indices[bSecondary.getIndex()] < 0) {
					Entry bParent = b.getParent() == null ? b.getFallback() : b.getParent();
					Slot bParentKey = bParent.getPrimary();
					int compare = first.compare(aKey, aParentKey);
					int compare1 = first.compare(bKey, bParentKey);
					if (compare < 0) {
						if (compare1 > 0) {
							return 1;
						}
					} else if (compare1 < 0) {
						return -1;
					}
					int compare2 = first.compare(bParentKey, aParentKey);
					if (compare2 == 0) {
						int compare3 = second.compare(bParent, aParent);
						if (compare3 == 0) {
							int compare4 = third.compare(bParent, aParent);
							if (compare4 == 0) {
								// Ties on parent key and both parent comparators fall back to the
								// slot index difference, signed by how a's key compares with its
								// parent; this is zero when a's key equals its parent's key.
								return (aSecondary.getIndex() - bSecondary.getIndex()) * compare;
							}
							return compare4;
						}
						return compare3;
					}
					return compare2;
				}
				// Only a is marked, so the result depends on a's key against its parent's key and
				// b is not consulted.
				return first.compare(aParentKey, aKey);
			}
			if (indices[bSecondary.getIndex()] < 0) {
				Slot bParentKey = b.getParent() == null
						? b.getFallback().getPrimary()
						: b.getParent().getPrimary();
				return first.compare(bKey, bParentKey);
			}
			result0 = first.compare(aSecondary, bSecondary);
			if (result0 == 0) {
				result1 = fourth.compare(a, b);
				if (result1 == 0) {
					result2 = fifth.compare(a, b);
					if (result2 == 0) {
						// Subtraction can overflow if the order values lie far apart, e.g.
						// Integer.MIN_VALUE minus a positive order.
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
}
