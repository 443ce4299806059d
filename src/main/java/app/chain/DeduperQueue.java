package app.chain;

import java.util.ArrayDeque;

/**
 * Dedupers waiting to be taken, first in first out.
 */
class DeduperQueue extends ArrayDeque<Deduper> {
    Deduper next() {
        // Gives null rather than throwing when the queue is empty.
        return poll();
    }
}
