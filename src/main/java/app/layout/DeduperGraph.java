package app.layout;

/**
 * A graph whose nodes are dedupers.
 */
public interface DeduperGraph {
    int nodeCount();

    DeduperIterator nodes();
}
