/*
 * Holds this package's static done flag, false until code sets it.
 */
package app.ConnectionManager;

public class Flags {
    public static boolean done;
}
