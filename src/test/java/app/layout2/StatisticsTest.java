/*
 * Checks Statistics.deviation on a count, sum and sum of squares: 1, 2, 3 give (3, 6, 14) and (14
 * - 6*6/3) / (3 - 1) = 1; one value gives zero and NaN is refused.
 */
package app.layout2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StatisticsTest {

    @Test
    void deviationOfOneTwoThreeIsOne() {
        assertEquals(1.0, Statistics.deviation(3, 6, 14), 1e-12);
    }

    @Test
    void tooFewValuesGiveZero() {
        assertEquals(0.0, Statistics.deviation(1, 5, 25));
        assertEquals(0.0, Statistics.deviation(2, 2, 2));
    }

    @Test
    void refusesNaN() {
        assertThrows(IllegalArgumentException.class, () -> Statistics.deviation(3, Double.NaN, 14));
    }
}
