/*
 * Holds one static boolean, running, shared by all code that reads the class.
 */
package app.connection;

public class ConnectionState {
    public static boolean running;
}
