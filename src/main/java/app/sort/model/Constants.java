/*
 * Holds one static flag, init, which starts out false.
 */
package app.sort.model;

public class Constants {
    public static boolean init;
}
