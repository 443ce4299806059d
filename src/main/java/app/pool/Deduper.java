package app.pool;

/**
 * An entry that sorting removes duplicates of.
 */
public interface Deduper {
}
