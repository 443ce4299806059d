/*
 * Holds one global static boolean, strict, false until code sets it.
 */
package app.layout3;

public class Flags {
    public static boolean strict;
}
