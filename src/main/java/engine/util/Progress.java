package engine.util;

public class Progress {
    // The level is how far the work has come; the message says what it does now.
    public static void report(int level, String message) {
        // Prints the message to standard output, one line per report.
        System.out.println(message);
    }
}
