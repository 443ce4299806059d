/*
 * Holds an attempt limit; with the default of 1, there is no retry.
 */
package app.core;

public class RetryPolicy {
    private int maxAttempts = 1;

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }
}
