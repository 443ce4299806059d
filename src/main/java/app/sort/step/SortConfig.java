/*
 * Holds one static flag, pending, which starts out false.
 */
package app.sort.step;

public class SortConfig {
    public static boolean pending;
}
