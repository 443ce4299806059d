package app;

/**
 * Where an entry sits.
 */
public interface Position {
}
