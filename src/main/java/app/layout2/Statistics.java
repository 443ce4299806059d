package app.layout2;

public class Statistics {
    public static double deviation(int n, double sum, double sumOfSquares) {
        if (n == 0) return 0.0;
        if (n == 1) return 0.0;
        if ((sum == 0) && (sumOfSquares == 0)) return 0.0;
        // standard deviation of sample with double precision floats is unstable when the variance is small compared to numerical dynamic range
        final double D = n * sumOfSquares - sum * sum;
        // Rounding can push D slightly negative.
        if (D < 0) return 0.0;
        // Sample deviation from running sums, for example values 1,2,3: sum 6, squares 14,
        // D=42-36=6, sqrt(6/6)=1.
        final double x = Math.sqrt(D / ((double) n * (n - 1)));
        if (x < 0.001) return 0.0; // treat tiny deviations as zero
        // Reached only with NaN or infinite inputs.
        if (Double.isNaN(x)) throw new IllegalArgumentException("deviation is NaN");
        return x;
    }
}
