/*
 * Cursor over entries: checks for more, reads the current entry, moves on.
 */
package app.layout;

import model.data.Entry;

public interface EntryCursor {
    boolean hasNext();

    Entry current();

    void advance();
}
