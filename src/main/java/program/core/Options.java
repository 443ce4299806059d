/*
 * Holds one public static flag, which starts out false.
 */
package program.core;

public class Options {
    public static boolean preferFirst;
}
