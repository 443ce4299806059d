package graph.core;

import java.io.PrintStream;

/**
 * Writes trace lines; out writes them to the standard output.
 */
public class Trace {
    /**
     * Public and not final: reassigning it redirects every call through Trace.out.
     */
    public static Trace out = new Trace(System.out);

    private final PrintStream stream;

    public Trace(PrintStream stream) {
        this.stream = stream;
    }

    public void tron(Object o) {
        stream.println(o);
    }
}
