/*
 * Holds one static int, flag, shared by all code that reads the class.
 */
package app.chain;

public class Control {
    public static int flag;
}
