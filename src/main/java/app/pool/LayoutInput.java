package app.pool;

/**
 * What a layout reads.
 */
public interface LayoutInput {
}
