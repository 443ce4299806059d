/*
 * Holds one static int, FLAG, and Log, which prints a message to standard output.
 */
package app.chain;

public class Limits {
    public static int FLAG;

    public static class Log {
        public static void println(Object message) {
            System.out.println(message);
        }
    }
}
