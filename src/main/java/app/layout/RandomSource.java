/*
 * Draws evenly spread numbers in a range, from an unseeded or a seeded random generator.
 */
package app.layout;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource() {
        random = new Random();
    }

    /**
     * The same seed gives the same sequence of draws on each run.
     */
    public RandomSource(long seed) {
        random = new Random(seed);
    }

    /**
     * Returns a number drawn evenly from [low, high).
     */
    public double randomBetween(double low, double high) {
        return low + random.nextDouble() * (high - low);
    }
}
