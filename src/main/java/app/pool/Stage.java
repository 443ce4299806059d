package app.pool;

/**
 * A stage of a layout.
 */
public interface Stage {
}
