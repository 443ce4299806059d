package app.core;

/**
 * Receives values a whole array at a time.
 */
public interface ArrayReceiver {
}
