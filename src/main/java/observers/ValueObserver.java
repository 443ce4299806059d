/*
 * Declares one callback that is handed each observed value as an Object.
 */
package observers;

/**
 * Observes values.
 */
public interface ValueObserver {
    void observe(Object value);
}
