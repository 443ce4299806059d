package app.sort;

import core.model.Operand;
import core.model.Result;

public class AdaptiveSimpson implements Integrand {

    public static final int LEVEL = 1;

    // Combines both operands, records the level, then records a weight taken from left
    // (or zero when left is not positive or the batch is already done).
    private Result evaluate(Operand first, Operand second,
            double left, int level,
            Combiner combiner,
            BatchAdapter levelAdapter,
            BatchAdapter weightAdapter) {
        Result sum = combiner.combine(first, second);
        levelAdapter.record(sum, level);
        if (left > 0) {
            // Weight is 2520 times left, rounded up, so left 0.001 gives 2.52, recorded as 3.
            weightAdapter.record(sum, (int) Math.ceil(7 * 360. * left));
            if (!BatchState.done) {
                return sum;
            }
        }
        // Reached when left is zero or negative, or when the batch is done; in the latter case a
        // nonzero weight was already recorded first.
        weightAdapter.record(sum, 0);
        return sum;
    }
}
