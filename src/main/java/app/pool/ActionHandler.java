/*
 * A single method, handle, that takes a value of any type.
 */
package app.pool;

/**
 * Handles values.
 */
public interface ActionHandler {
    void handle(Object value);
}
