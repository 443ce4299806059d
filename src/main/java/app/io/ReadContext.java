package app.io;

/**
 * The named settings a read runs with.
 */
public interface ReadContext {
    Object getProperty(Object key);
}
