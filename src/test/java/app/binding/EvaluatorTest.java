/*
 * Checks that Evaluator integrates its function over a Segment and stores the value in the
 * segment, and that reset sets that stored value back to zero.
 */
package app.binding;

import static org.junit.jupiter.api.Assertions.*;

import core.model.Segment;
import org.junit.jupiter.api.Test;

class EvaluatorTest {

    @Test
    void integratesOverTheSegment() {
        Segment segment = new Segment(0, 3);
        new Evaluator(x -> x * x).integrate(segment);
        // The integral of x² over [0, 3] is 27 / 3 = 9.
        assertEquals(9, segment.getResult(), 1e-9);
    }

    @Test
    void refinesWhereTheErrorIsLarge() {
        Evaluator evaluator = new Evaluator(Math::sqrt);
        Segment coarse = new Segment(0, 1);
        // With 0 as the first argument, the result for sqrt over [0, 1] is more than 1e-3 away
        // from the exact 2/3, whereas the one-argument call below must come within 1e-8.
        evaluator.integrate(0, coarse);
        Segment fine = new Segment(0, 1);
        evaluator.integrate(fine);
        assertTrue(Math.abs(coarse.getResult() - 2.0 / 3) > 1e-3);
        assertEquals(2.0 / 3, fine.getResult(), 1e-8);

        evaluator.reset(fine);
        assertEquals(0, fine.getResult());
    }
}
