package app.pool;

/**
 * What is known of a link.
 */
public interface LinkInfo {
}
