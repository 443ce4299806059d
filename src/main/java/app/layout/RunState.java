/*
 * Shared static flag telling whether a run has stopped.
 */
package app.layout;

public class RunState {
    public static boolean stopped;
}
