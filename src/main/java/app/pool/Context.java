package app.pool;

import java.util.function.DoubleUnaryOperator;

/**
 * What is integrated, and the error allowed on each interval.
 */
public class Context {
    private final DoubleUnaryOperator function;
    /**
     * Per-interval error; the stop test compares against 15 times this.
     */
    private final double tolerance;

    public Context(DoubleUnaryOperator function, double tolerance) {
        this.function = function;
        this.tolerance = tolerance;
    }

    public double value(double x) {
        // Called three times per Simpson estimate, so it should be cheap.
        return function.applyAsDouble(x);
    }

    public double getTolerance() {
        return tolerance;
    }
}
