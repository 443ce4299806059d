package pool;

/**
 * An index over the items of a source.
 */
public interface Indexable {
}
