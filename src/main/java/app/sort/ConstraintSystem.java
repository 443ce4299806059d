/*
 * Builds a set of variables joined by directed constraints, giving each variable and each
 * constraint the index of its position in its own list. newVariable and constrain are the only
 * shown paths that add to those lists, so the indices run 0, 1, 2 in creation order. size and
 * rounds report the two counts under other names, and cursor and variables give walks over them.
 * reaches tests whether a chain of constraints leads from one variable to another by walking each
 * variable's out() constraints.
 */
package app.sort;

import engine.model.Constraint;
import engine.model.Cursor;
import engine.model.ValueMap;
import engine.model.Variable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Variables joined by directed constraints, each asking its target to lie after its source.
 */
public class ConstraintSystem {
    private final List<Variable> variables = new ArrayList<>();
    private final List<Constraint> constraints = new ArrayList<>();

    Variable newVariable() {
        // The index is the count before adding, so the first variable gets 0 and the third gets 2,
        // matching list positions.
        Variable variable = new Variable(variables.size());
        variables.add(variable);
        return variable;
    }

    ValueMap newValueMap() {
        return new ValueMap();
    }

    IntTable newIntTable() {
        return new IntTable();
    }

    Constraint constrain(Variable from, Variable to) {
        // Like variables, a constraint's index equals its position in the list: the first one made
        // is 0.
        Constraint constraint = new Constraint(constraints.size(), from, to);
        constraints.add(constraint);
        return constraint;
    }

    // Whether a path of constraints leads from one variable to the other.
    boolean reaches(Variable from, Variable to) {
        Set<Variable> seen = new HashSet<>();
        List<Variable> open = new ArrayList<>();
        open.add(from);
        while (!open.isEmpty()) {
            // Taking from the end makes the walk depth-first.
            Variable variable = open.remove(open.size() - 1);
            // When from and to are the same variable this returns true at once, with no constraint
            // needed.
            if (variable == to) {
                return true;
            }
            // The seen set expands each variable once, so a cycle of constraints cannot keep the
            // loop running.
            if (seen.add(variable)) {
                for (Constraint constraint : variable.out()) {
                    open.add(constraint.to());
                }
            }
        }
        return false;
    }

    // The size of a system is its number of constraints.
    int size() {
        return constraints.size();
    }

    // One round for each variable.
    int rounds() {
        return variables.size();
    }

    void reroute(Constraint constraint, Variable from, Variable to) {
        constraint.reroute(from, to);
    }

    LinkedNodeList.NodeCursor variables() {
        // The list is filled from the variables held at this call, so the cursor covers those.
        LinkedNodeList list = new LinkedNodeList();
        for (Variable variable : variables) {
            list.add(variable);
        }
        return list.copy();
    }

    int variableCount() {
        return variables.size();
    }

    int constraintCount() {
        return constraints.size();
    }

    Cursor cursor() {
        return new Cursor(constraints);
    }

    /**
     * Returns the list the system itself holds, not a copy.
     */
    public List<Variable> variableList() {
        return variables;
    }
}
