/*
 * Shared static flag telling whether a run was cancelled.
 */
package app.layout;

public class Options {
    public static boolean cancelled;
}
