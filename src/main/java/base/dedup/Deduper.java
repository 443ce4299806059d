package base.dedup;

/**
 * An entry that duplicates are removed of.
 */
public interface Deduper {
}
