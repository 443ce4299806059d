/*
 * Declares a single store operation that takes a ValueEntry.
 */
package app.core;

public interface ValueSink {
    void store(ValueEntry value);
}
