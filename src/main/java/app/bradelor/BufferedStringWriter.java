package app.bradelor;

/**
 * Where a sink flushes its text, and what a connection writes with while it closes.
 */
public class BufferedStringWriter {
}
