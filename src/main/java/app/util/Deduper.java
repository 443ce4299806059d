package app.util;

/**
 * What a collection is created from.
 */
public interface Deduper {
}
