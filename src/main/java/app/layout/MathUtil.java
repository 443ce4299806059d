package app.layout;

final class MathUtil {
    private MathUtil() {
    }

    /**
     * Raises the base to a power of zero or more by repeated squaring.
     */
    static double pow(double base, int exponent) {
        double result = 1.0;
        // E.g. base 3 with exponent 5 multiplies in 3 and 81 to give 243. Exponent 0 or a negative
        // one gives 1.
        for (int e = exponent; e > 0; e >>= 1) {
            if ((e & 1) != 0) {
                result *= base;
            }
            base *= base;
        }
        return result;
    }
}
