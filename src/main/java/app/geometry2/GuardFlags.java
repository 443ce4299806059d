/*
 * Holds one process-wide boolean, false until some code assigns it.
 */
package app.geometry2;

public class GuardFlags {
    public static boolean stop;
}
