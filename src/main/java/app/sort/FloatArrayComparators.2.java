package app.sort;

import java.util.Comparator;

// The fields, the constructor, and the factory methods that build comparators over an int array.
// Used here, declared in other parts:
//   static final class ActionStepD implements Comparator
//   static final class SelectionMap implements Comparator
//   static final class ActionStepC implements Comparator
//   static final class ActionBinding implements Comparator
//   static final class PropertyListenerTarget implements Comparator
//   static final class ActionStepE implements Comparator
final class FloatArrayComparators {
	private final Comparator firstOrder;
	private final Comparator secondOrder;
	private final Comparator thirdOrder;
	private final Comparator fifthOrder;
	private final Comparator fourthOrder;
	private final Comparator sixthOrder;
	private final int[] values;

	// Note: the fourth and fifth comparators are passed on swapped.
	public static FloatArrayComparators of(int[] values, Comparator first, Comparator second, Comparator third, Comparator fourth, Comparator fifth, Comparator sixth) {
		// Because of the swap, the fourthOrder field holds the caller's fifth comparator and
		// fifthOrder holds the caller's fourth, so every factory below sees them exchanged.
		return new FloatArrayComparators(values, first, second, third, fifth, fourth, sixth);
	}

	/**
	 * Stores each comparator as given, with no null checks, and keeps the caller's array rather
	 * than a copy, so later changes to it show through.
	 */
	private FloatArrayComparators(int[] values, Comparator first, Comparator second, Comparator third, Comparator fourth, Comparator fifth, Comparator sixth) {
		firstOrder = first;
		this.values = values;
		secondOrder = second;
		thirdOrder = third;
		fifthOrder = fifth;
		this.fourthOrder = fourth;
		sixthOrder = sixth;
	}

	/**
	 * The true branch takes the second, third and fourth fields; the false branch takes the
	 * second, fifth and sixth, so the first comparator is never used here.
	 */
	public Comparator byFloat(boolean z) {
		if (z) {
			return new ActionStepE(values, secondOrder, thirdOrder, fourthOrder) ;
		}
		return new ActionStepC(values, secondOrder, fifthOrder, sixthOrder) ;
	}

	public Comparator byNan(boolean z) {
		if (z) {
			return new PropertyListenerTarget(values, firstOrder, secondOrder, thirdOrder, fourthOrder, fifthOrder, sixthOrder) ;
		}
		// Same six comparators as the true branch, but the fifth and sixth fields come before the
		// third and fourth.
		return new SelectionMap(values, firstOrder, secondOrder, fifthOrder, sixthOrder, thirdOrder, fourthOrder) ;
	}

	public Comparator byAbs(boolean z) {
		if (z) {
			return new ActionBinding(values, firstOrder, secondOrder, thirdOrder, fourthOrder, fifthOrder, sixthOrder);
		}
		// Reorders the comparators just as byNan's false branch does.
		return new ActionStepD(values, firstOrder, secondOrder, fifthOrder, sixthOrder, thirdOrder, fourthOrder) ;
	}

	static final class OrderKey implements Comparator {
		private final SortOrder order;
		private final SortKey key;
	}

	public static final byte ORDER_ASC = 1;
	public static final byte ORDER_NONE = -2;
}
