/*
 * Walks dedupers: test hasNext, read current, then call advance.
 */
package app.layout;

public interface DeduperIterator {
    boolean hasNext();

    Deduper current();

    void advance();
}
