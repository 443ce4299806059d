package core.graph;

/**
 * Something that a queue item refers to.
 */
public interface Reference {
}
