/*
 * Keeps an enabled flag and a threshold, and resolves registered ActionStepC records by key,
 * falling back to an alias map. Each ActionStepC holds an interval whose two limits are sorted
 * ascending at creation, with a kind byte recording which ends are closed.
 */
package app.sort.convex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ConvexSolver {
  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(final boolean value) {
    this.enabled=value;
  }

  public double getThreshold() {
    return this.threshold;
  }

  public void setThreshold(final double value) {
    this.threshold=value;
  }

  // Looks the key up directly, then through its alias.
  private final ActionStepC findStep(final Object key) {
    // Only one level of alias is followed: if the alias target is itself unregistered, the result
    // is null rather than an exception.
    ActionStepC step=(ActionStepC)this.stepsByKey.get(key);

    if(step == null) {
      final Object impliedKey=this.aliases.get(key);
      if(impliedKey == null)
        throw new IllegalArgumentException("No such key registered!");
      return (ActionStepC)this.stepsByKey.get(impliedKey);
    }

    return step;
  }

  private boolean enabled=true;
  private Map stepsByKey;
  private List entries=new ArrayList();
  private Map aliases=new HashMap();
  private double scale;
  private double offset=0.0D;
  private ArrayList history=new ArrayList();
  private double threshold=0.5D;

  static class ActionStepC {
    final double halfSize;
    double min;
    double max;
    public final byte kind;
    /**
     * With lower <= upper, kind 1 means only the upper limit is included and kind 2 means only the
     * lower limit is.
     */
    public static final byte BOTH_CLOSED=0;
    public static final byte HIGH_CLOSED_ONLY=1;
    public static final byte LOW_CLOSED_ONLY=2;
    public static final byte BOTH_OPEN=3;
    public final Object key;
    public final double lower;
    public double cost;
    public final double upper;
    public double weight;
    final double largest;
    public double value;
    /**
     * Starts at -1, which no list position can equal.
     */
    int index=-1;

    public final byte getKind() {
      return this.kind;
    }

    static final ActionStepC create(final Object key, final double imageBias, double a, final boolean includeLimitA, double b,
                                    final boolean includeLimitB, final double lowerBound, final double upperBound) {
      // This overload fills weight with -Double.MAX_VALUE and cost with Double.MAX_VALUE.
      return create(key,imageBias,a,includeLimitA,b,includeLimitB,-Double.MAX_VALUE,Double.MAX_VALUE,lowerBound,upperBound);
    }

    // Orders the two limits ascending and derives the kind from which of the ends are closed.
    static final ActionStepC create(final Object key, final double imageBias, double a, final boolean includeLimitA, double b,
                                    final boolean includeLimitB, final double weight, final double cost, final double lowerBound,
                                    final double upperBound) {
      // Each inclusion flag travels with its own limit through the swap. For example, a=5 closed
      // and b=2 open gives lower 2 and upper 5, with the closed end now the upper one, so kind is
      // HIGH_CLOSED_ONLY. When a equals b, no swap happens.
      return (a > b)?
        new ActionStepC(key,imageBias,b,a,(includeLimitB)?
          ((includeLimitA)?BOTH_CLOSED:LOW_CLOSED_ONLY):
          ((includeLimitA)?HIGH_CLOSED_ONLY:BOTH_OPEN),weight,cost,lowerBound,upperBound):
        new ActionStepC(key,imageBias,a,b,(includeLimitA)?
          ((includeLimitB)?BOTH_CLOSED:LOW_CLOSED_ONLY):
          ((includeLimitB)?HIGH_CLOSED_ONLY:BOTH_OPEN),weight,cost,lowerBound,upperBound);
    }

    private ActionStepC(final Object key, final double imageBias, final double a, final double b, final byte kind, final double weight, final double cost,
                        final double lowerBound, final double upperBound) {
      // Unlike the limits, min and max keep the bounds in the order given, while largest takes the
      // greater one.
      this.largest=Math.max(lowerBound,upperBound);
      this.min=lowerBound;
      this.max=upperBound;
      this.weight=weight;
      this.cost=cost;
      this.halfSize=0.5D * imageBias;
      this.key=key;
      // NaN until a value is assigned.
      this.value=Double.NaN;
      this.kind=kind;
      this.lower=a;
      this.upper=b;
    }
  }
}
