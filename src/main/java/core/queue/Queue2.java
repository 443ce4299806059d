package core.queue;

import java.util.ArrayDeque;

/**
 * A queue that also shows its last element.
 */
public class Queue2 extends ArrayDeque<Object> {
    /**
     * Gives the tail element, or null when the queue is empty.
     */
    public Object last() {
        return peekLast();
    }
}
