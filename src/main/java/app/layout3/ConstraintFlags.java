/*
 * Holds one global static boolean, enforceSize, false until code sets it.
 */
package app.layout3;

public class ConstraintFlags {
    public static boolean enforceSize;
}
