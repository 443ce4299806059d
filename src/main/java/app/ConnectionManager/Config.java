/*
 * Holds one static singlePass switch, false until code sets it.
 */
package app.ConnectionManager;

public class Config {
    public static boolean singlePass;
}
