package app.sort.comparators;

import java.util.Comparator;

// Order constants and the nested ActionBinding holder that keeps a chain of comparators.
final class FloatArrayComparators {

  public static final byte ORDER_REVERSED = -2;
  public static final byte ORDER_NATURAL = 0;
  public static final byte ORDER_ASCENDING = 1;

  private final Comparator comparator;

  /**
   * ORDER_STABLE and ORDER_DEFAULT share the value 1 with ORDER_ASCENDING, so a byte compare
   * cannot tell these three apart.
   */
  public static final byte ORDER_STABLE = 1;
  public static final byte ORDER_KINDS = 3;
  public static final byte ORDER_DEFAULT = 1;

  /**
   * Holds up to six comparators plus an index array, each fixed once built.
   */
  static final class ActionBinding implements Comparator {

    private final Comparator first;
    private final Comparator second;
    private final Comparator third;
    private final Comparator fourth;
    private final Comparator fifth;
    private final Comparator sixth;
    private final int[] indices;

    ActionBinding(
        int[] indices, Comparator first, Comparator second, Comparator third, Comparator fourth, Comparator fifth, Comparator sixth) {
      // Keeps the caller's array itself, so later writes to it show through here.
      this.indices = indices;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      // Assignment order does not matter here, since each field is set independently.
      this.sixth = sixth;
      this.fifth = fifth;
    }
  }

}
