package app.sort;

import core.model.Operand;
import core.model.Result;

/**
 * Combines two operands into one result.
 */
public interface Combiner {
    /**
     * Called with both operands at once; yields a single result per call.
     */
    Result combine(Operand first, Operand second);
}
