/*
 * Holds one global static int, stop, zero until code sets it.
 */
package app.mesh;

public class Guard {
    public static int stop;
}
