/*
 * Walks an entry array by position. first rewinds to the start, and current gives null once the
 * position is past the end.
 */
package app.core;

public class EntryCursor {
    private final Entry[] entries;
    private int position;

    EntryCursor(Entry[] entries) {
        this.entries = entries;
    }

    public void first() {
        position = 0;
    }

    public boolean isValid() {
        return position < entries.length;
    }

    public Entry current() {
        return isValid() ? entries[position] : null;
    }

    public void advance() {
        position++;
    }
}
