/*
 * Walks tree children: test hasNext, read current, then call advance.
 */
package app.layout;

public interface ChildCursor {
    boolean hasNext();

    Child current();

    void advance();
}
