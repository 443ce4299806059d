package pool;

import java.util.Random;

/**
 * Random numbers from a fixed seed, so that a rebuild can be repeated.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) {
        // The same seed always gives the same sequence of numbers.
        super(seed);
    }
}
