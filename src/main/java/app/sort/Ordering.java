package app.sort;

import engine.model.Constraint;
import engine.model.ConstraintQueue;
import engine.model.Variable;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders the constraints of a system by a depth-first walk.
 */
final class Ordering {
    /**
     * State 0 means the variable has not been walked yet.
     */
    private static final int ON_WALK = 1;
    private static final int DONE = 2;

    private Ordering() {
    }

    // The constraints in the order a walk from each unvisited variable in turn meets them; with
    // backEdgesOnly, only those leading back to a variable still on the walk, each of which
    // closes a cycle, so the queue is empty once the system has none.
    static ConstraintQueue of(ConstraintSystem system, boolean backEdgesOnly) {
        // Variable indices must lie in 0 to variableCount() - 1.
        int[] state = new int[system.variableCount()];
        List<Constraint> met = new ArrayList<>();
        for (Variable variable : system.variableList()) {
            if (state[variable.index()] == 0) {
                walk(variable, state, met, backEdgesOnly);
            }
        }
        return new ConstraintQueue(met);
    }

    /**
     * Recurses once per step along a path, so a very long chain of constraints can overflow the
     * stack.
     */
    private static void walk(Variable variable, int[] state, List<Constraint> met, boolean backEdgesOnly) {
        state[variable.index()] = ON_WALK;
        for (Constraint constraint : variable.out()) {
            // Read before the walk goes deeper, so an edge to a variable already DONE is kept only
            // without backEdgesOnly.
            int target = state[constraint.to().index()];
            // E.g. with a→b and b→a, walking from a meets a→b and then b→a; with backEdgesOnly
            // only b→a is kept, since a is still ON_WALK.
            if (!backEdgesOnly || target == ON_WALK) {
                met.add(constraint);
            }
            if (target == 0) {
                walk(constraint.to(), state, met, backEdgesOnly);
            }
        }
        state[variable.index()] = DONE;
    }
}
