package shared.pool;

/**
 * Takes back buffers that it gave out.
 */
public interface Pool {
    void release(Object buffer);
}
