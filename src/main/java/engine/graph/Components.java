/*
 * Groups the variables of a constraint system into clusters, joining any two variables that a
 * constraint links, whatever its direction. A stack-driven search starts from each variable not
 * yet reached, in the system's list order. Each variable ends up in exactly one cluster.
 */
package engine.graph;

import app.sort.Cluster;
import app.sort.ConstraintSystem;
import engine.model.Constraint;
import engine.model.Variable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Splits a constraint system into its connected parts.
 */
public final class Components {
    private Components() {
    }

    // One cluster per part that constraints join, whatever their direction, in the order of
    // each part's first variable.
    public static Cluster[] of(ConstraintSystem system) {
        List<Cluster> clusters = new ArrayList<>();
        Set<Variable> seen = new HashSet<>();
        for (Variable start : system.variableList()) {
            // A variable is marked seen when it is pushed, not when it is popped, so none is
            // pushed twice.
            if (!seen.add(start)) {
                continue;
            }
            Cluster cluster = new Cluster();
            Deque<Variable> open = new ArrayDeque<>();
            open.push(start);
            while (!open.isEmpty()) {
                Variable variable = open.pop();
                cluster.add(variable);
                // Both out and in constraints are followed, so a→b and c→b put a, b and c in one
                // cluster.
                for (Constraint constraint : variable.out()) {
                    if (seen.add(constraint.to())) {
                        open.push(constraint.to());
                    }
                }
                for (Constraint constraint : variable.in()) {
                    if (seen.add(constraint.from())) {
                        open.push(constraint.from());
                    }
                }
            }
            clusters.add(cluster);
        }
        // A system with no variables gives an empty array.
        return clusters.toArray(new Cluster[0]);
    }
}
