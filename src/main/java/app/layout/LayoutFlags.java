/*
 * Shared static flags for a layout's mode, convergence and early stop.
 */
package app.layout;

public class LayoutFlags {
    public static int mode;
    public static boolean converged;
    public static boolean stopEarly;
}
