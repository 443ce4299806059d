package engine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable of a constraint system, with the constraints that leave and enter it.
 */
public class Variable {
    private final int index;
    /**
     * Both lists are handed out live by out() and in(), so callers change them directly.
     */
    private final List<Constraint> out = new ArrayList<>();
    private final List<Constraint> in = new ArrayList<>();

    public Variable(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    public List<Constraint> out() {
        return out;
    }

    public List<Constraint> in() {
        return in;
    }

    // The constraint from this variable to the other one, or null when there is none.
    public Constraint edgeTo(Variable other) {
        // Compares by identity and returns the first match, so with several constraints to one
        // variable the earliest added wins.
        for (Constraint constraint : out) {
            if (constraint.to() == other) {
                return constraint;
            }
        }
        return null;
    }
}
