package app.sort;

class ConvexSolver {

  private double bound;
  private double epsilon = 0.0;
  private int maxIterations = 100;
  private double scale;

  // Steps whose start is pinned at +/-Double.MAX_VALUE are placed next to
  // their neighbours: upward from the highest finite step, downward from the lowest.
  private void solve(final ActionStepC[] steps) {
    ActionStepC origin = null;
    ActionStepC outer = null;
    boolean foundUnbounded = false;

    for (final ActionStepC step : steps) {
      // NaN starts neither count as pinned nor as bounds.
      if (Double.isNaN(step.start)) {
        // Skip NaN values.
      } else if (step.start >= Double.MAX_VALUE || step.start <= -Double.MAX_VALUE) {
        foundUnbounded = true;
      } else {
        if (origin == null) {
          origin = step;
        }
        if (origin.start > step.start) {
          origin = step;
        }
        if (outer == null) {
          outer = step;
        }
        if (outer.start < step.start) {
          outer = step;
        }
      }
    }

    if (!foundUnbounded) {
      return;
    }

    if (outer == null) {
      outer = new ActionStepC(null, 0.0, 0.0, 0.0, (byte) 3, -Double.MAX_VALUE, Double.MAX_VALUE, 0.0, 0.0);
      outer.start = Bounds.infinity();
    }
    for (final ActionStepC step : steps) {
      // Only a start exactly at Double.MAX_VALUE is moved; other starts counted as unbounded above
      // keep their value.
      if (!(step.start > Double.MAX_VALUE) && step.start == Double.MAX_VALUE) {
        // Gap is the larger of outer.width and step.height plus both weights, never below
        // step.end; e.g. outer.start 10, width 2, height 3, weights 1 and 1 give 15.
        step.start = Math.max(
            step.end,
            outer.start
                + Math.max(outer.width, step.height)
                + outer.weight
                + step.weight);
        // Each placed step becomes the reference, so pinned steps stack in array order.
        outer = step;
      }
    }

    if (origin == null) {
      origin = new ActionStepC(null, 0.0, 0.0, 0.0, (byte) 3, -Double.MAX_VALUE, Double.MAX_VALUE, 0.0, 0.0);
      origin.start = this.graph.origin();
    }
    // Walking backwards stacks downward-pinned steps from the last to the first.
    for (int index = steps.length - 1; index >= 0; --index) {
      final ActionStepC step = steps[index];
      if (step.start == -Double.MAX_VALUE) {
        step.start = Math.min(
            step.rate,
            origin.start
                - Math.max(origin.height, step.width)
                - (origin.weight + step.weight));
        origin = step;
      }
    }
  }

  public double apply(final double value) {
    return this.apply(value, 0.0);
  }

  public double apply(final double value, final double shift) {
    final Node3 n = this.node(KIND_UPPER, value);
    return n.cost + Math.max(n.limit, shift);
  }

  public double negated(final double value) {
    return this.negated(value, 0.0);
  }

  public double negated(final double value, final double shift) {
    final Node3 n = this.node(KIND_LOWER, value);
    return -(n.cost + Math.max(n.limit, shift));
  }

  public double apply(final double value, final double cap, final double shift) {
    return this.node(KIND_UPPER, value, cap, shift);
  }

  public double negated(final double value, final double cap, final double shift) {
    return -this.node(KIND_LOWER, value, cap, shift);
  }

}
