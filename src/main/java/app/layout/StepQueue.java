package app.layout;

import java.util.ArrayDeque;

/**
 * Steps waiting in the order they were queued.
 */
class StepQueue extends ArrayDeque<ActionStepB> {
    /**
     * Adds to the tail; ArrayDeque refuses null, so a null step throws.
     */
    void enqueue(ActionStepB step) {
        addLast(step);
    }
}
