package app.chain;

/**
 * Walks entries: next gives the current one, advance moves on.
 */
interface Cursor {
    boolean more();

    /**
     * next does not move on, and only advance does, so repeated calls give one entry.
     */
    Entry next();

    void advance();
}
