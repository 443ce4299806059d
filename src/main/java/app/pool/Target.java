package app.pool;

/**
 * What a source is attached to.
 */
public class Target {
}
