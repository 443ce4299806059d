package core.model;

/**
 * What a dedupe step builds.
 */
public interface Deduper {
}
