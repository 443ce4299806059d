package app.mesh;

/**
 * Trace output of the mesh printers, on standard output.
 */
public final class Trace {
    private Trace() {
    }

    public static void print(String text) {
        // This prints no newline and does not flush; println ends the line.
        System.out.print(text);
    }

    public static void println(Object value) {
        System.out.println(value);
    }
}
