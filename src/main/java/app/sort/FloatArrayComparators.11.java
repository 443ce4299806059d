package app.sort;

import core.index.Entry;
import core.index.Item;
import java.util.Comparator;

// Comparators that order entries by the values an int array holds at their indices.
final class FloatArrayComparators {
  /**
   * Orders entries by v at getIndex(), treating a negative n as the non-negative -(n + 1), so n
   * and -(n + 1) compare equal; e.g. -3 and 2 tie.
   */
  static final class Key implements Comparator {
    final int[] v;

    Key(int[] v) {
      this.v = v;
    }

    public int compare(Object k1, Object k2) {
      int v1 = this.v[((Entry) k1).getIndex()];
      int v2 = this.v[((Entry) k2).getIndex()];

      // A negative value n stands for -(n + 1).
      if (v1 < 0) v1 = -(v1 + 1);
      if (v2 < 0) v2 = -(v2 + 1);

      // Subtraction gives the sign; after the mapping both values are 0..MAX_VALUE, so it cannot
      // overflow.
      return v1 - v2;
    }
  }

  /**
   * Orders items by v at getPosition(); positive values ascend, then all non-positive values tie
   * at the end.
   */
  static final class State implements Comparator {
    final int[] v;

    State(int[] v) {
      this.v = v;
    }

    public int compare(Object k1, Object k2) {
      int v1 = this.v[((Item) k1).getPosition()];
      int v2 = this.v[((Item) k2).getPosition()];

      /*
       * Values of zero or below are equal to each other and sort after positive ones.
       */

      if (v1 <= 0) {
        if (v2 <= 0) return 0;
        return 1;
      }

      if (v2 <= 0) return -1;

      // Both are positive here, so the difference cannot overflow.
      return v1 - v2;
    }
  }

  public static final byte DEFAULT_FLAG = 1;

  /**
   * Like State, but the non-positive values come first.
   */
  static final class Weight implements Comparator {
    final int[] v;

    Weight(int[] v) {
      this.v = v;
    }

    public int compare(Object k1, Object k2) {
      int v1 = this.v[((Item) k1).getPosition()];
      int v2 = this.v[((Item) k2).getPosition()];

      /*
       * Values of zero or below are equal to each other and sort before positive ones.
       */

      if (v1 <= 0) {
        if (v2 <= 0) return 0;
        return -1;
      }

      if (v2 <= 0) return 1;

      return v1 - v2;
    }
  }
}
