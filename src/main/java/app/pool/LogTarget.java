package app.pool;

/**
 * Where log entries are written.
 */
interface LogTarget {
    /**
     * Takes one entry per call.
     */
    void write(LogEntry entry);
}
