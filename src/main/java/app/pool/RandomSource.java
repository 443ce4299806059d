package app.pool;

/**
 * Random numbers from a fixed seed, also drawn from a range.
 */
class RandomSource extends pool.RandomSource {
    RandomSource(long seed) {
        super(seed);
    }

    double nextRange(double from, double to) {
        // A linear map: a draw of 0.5 over the range 2 to 6 gives 4.
        return from + nextDouble() * (to - from);
    }
}
