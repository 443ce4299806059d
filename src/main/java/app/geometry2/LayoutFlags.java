/*
 * Holds one process-wide boolean, false until some code assigns it.
 */
package app.geometry2;

public class LayoutFlags {
    public static boolean firstOnly;
}
