/*
 * Holds one mutable static int, mode, read and written directly.
 */
package app.bradelor;

public class Flags {
    public static int mode;
}
