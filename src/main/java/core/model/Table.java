package core.model;

/**
 * A table a batch step reads.
 */
public interface Table {
}
