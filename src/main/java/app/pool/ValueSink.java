package app.pool;

/**
 * Takes values in.
 */
public interface ValueSink {
    /**
     * Takes one value per call; nothing is handed back to the caller.
     */
    void consume(Object value);
}
