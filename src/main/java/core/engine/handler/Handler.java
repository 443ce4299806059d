package core.engine.handler;

/**
 * Handles the work an engine hands on.
 */
public interface Handler {
}
