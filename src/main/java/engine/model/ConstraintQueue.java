/*
 * Wraps the caller's list without copying it, so changes to that list show in isEmpty, first and
 * new cursors.
 */
package engine.model;

import java.util.List;

/**
 * Constraints waiting to be handled, in order.
 */
public class ConstraintQueue {
    private final List<Constraint> constraints;

    public ConstraintQueue(List<Constraint> constraints) {
        this.constraints = constraints;
    }

    public boolean isEmpty() {
        return constraints.isEmpty();
    }

    /**
     * On an empty queue this throws IndexOutOfBoundsException.
     */
    public Constraint first() {
        return constraints.get(0);
    }

    public Cursor iterator() {
        return new Cursor(constraints);
    }
}
