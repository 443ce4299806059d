package engine.model;

import java.util.List;

/**
 * Walks a list of constraints: next gives the current one, and advance moves past it.
 */
public class Cursor {
    private final List<Constraint> constraints;
    /**
     * Starts at zero, the first constraint.
     */
    private int position;

    public Cursor(List<Constraint> constraints) {
        this.constraints = constraints;
    }

    public boolean hasNext() {
        return position < constraints.size();
    }

    /**
     * Does not move the cursor: two calls give the same constraint. Call only while hasNext holds.
     */
    public Constraint next() {
        return constraints.get(position);
    }

    public void advance() {
        position++;
    }
}
