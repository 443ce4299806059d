/*
 * Holds one static int, mode, shared by all code that reads the class.
 */
package app.chain;

public class Flags {
    public static int mode;
}
