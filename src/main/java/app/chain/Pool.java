/*
 * Holds one static int, count, shared by all code that reads the class.
 */
package app.chain;

public class Pool {
    public static int count;
}
