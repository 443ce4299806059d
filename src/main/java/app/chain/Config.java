/*
 * Holds one static int, flag, shared by all code that reads the class.
 */
package app.chain;

public class Config {
    public static int flag;
}
