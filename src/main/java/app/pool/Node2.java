package app.pool;

import app.base.Interval;

/**
 * Tests one interval of the integration that its owner's context gives.
 */
class Node2 {
    private final AdaptiveSimpson owner;

    Node2(AdaptiveSimpson owner) {
        this.owner = owner;
    }

    // Done when Simpson's rule on the two halves differs from the rule on the whole by at most 15
    // times the tolerance.
    boolean evaluate(Interval interval) {
        // The cast fails unless the owner's root is a Context.
        Context context = (Context) owner.getRoot();
        double a = interval.getFrom();
        double b = interval.getTo();
        // Midpoint; with a=0 and b=2, m=1, giving halves [0,1] and [1,2].
        double m = (a + b) * 0.5;
        double whole = simpson(context, a, b);
        double halves = simpson(context, a, m) + simpson(context, m, b);
        return Math.abs(halves - whole) <= 15.0 * context.getTolerance();
    }

    private static double simpson(Context context, double a, double b) {
        // Exact for cubics: x squared on [0,2] gives 2/6 times (0+4+4), which is 8/3.
        return (b - a) / 6.0 * (context.value(a) + 4.0 * context.value((a + b) * 0.5) + context.value(b));
    }
}
