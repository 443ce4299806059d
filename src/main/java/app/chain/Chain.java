/*
 * Holds one static boolean, finished, shared by all code that reads the class.
 */
package app.chain;

public class Chain {
    public static boolean finished;
}
