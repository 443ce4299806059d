package app.sort;

import engine.model.Constraint;
import engine.model.ValueMap;
import engine.model.Variable;
import java.util.ArrayList;
import java.util.List;

/**
 * Solves an acyclic constraint system in integers.
 */
final class Relaxer {
    private Relaxer() {
    }

    // Gives every variable the lowest value that lies at least each entering constraint's length
    // above its source, then, for at most rounds passes, moves each variable between its
    // neighbours to whichever side lowers the sum of cost times stretch. The values go into
    // solution.
    static void relax(ConstraintSystem system, ValueMap solution, IntTable costs, IntTable lengths, int rounds) {
        // Variables on a cycle are missing from order, so they stay 0 and are still written to the
        // solution.
        List<Variable> order = topological(system);
        int[] value = new int[system.variableCount()];
        for (Variable variable : order) {
            for (Constraint constraint : variable.in()) {
                // Longest path from the sources. E.g. a→b of length 2, b→c of length 3 and a→c of
                // length 1 give a=0, b=2 and c=max(1, 5)=5.
                value[variable.index()] = Math.max(value[variable.index()],
                        value[constraint.from().index()] + lengths.getInt(constraint));
            }
        }
        boolean moved = true;
        // Zero rounds keep the longest-path values; the loop also stops after a round in which
        // nothing moved.
        for (int round = 0; round < rounds && moved; round++) {
            moved = false;
            for (Variable variable : order) {
                // The entering costs pull the value down and the leaving costs push it up. E.g.
                // entering cost 1 and leaving cost 3 give pull -2, so the variable moves up to
                // high.
                int pull = 0;
                int low = Integer.MIN_VALUE;
                int high = Integer.MAX_VALUE;
                for (Constraint constraint : variable.in()) {
                    pull += costs.getInt(constraint);
                    // low is the tightest lower bound, and high below is the tightest upper one,
                    // so moving to either keeps every constraint met.
                    low = Math.max(low, value[constraint.from().index()] + lengths.getInt(constraint));
                }
                for (Constraint constraint : variable.out()) {
                    pull -= costs.getInt(constraint);
                    high = Math.min(high, value[constraint.to().index()] - lengths.getInt(constraint));
                }
                // pull 0 leaves the value alone. Values change in place, so later variables in the
                // same round see these moves.
                int target = pull > 0 ? low : pull < 0 ? high : value[variable.index()];
                if (target != value[variable.index()]) {
                    value[variable.index()] = target;
                    moved = true;
                }
            }
        }
        for (Variable variable : system.variableList()) {
            solution.put(variable, Integer.valueOf(value[variable.index()]));
        }
    }

    // Sources first, each variable after all that constrain it; variables on a cycle are left out.
    private static List<Variable> topological(ConstraintSystem system) {
        // Kahn's method: a variable joins once all its entering constraints are counted down.
        int[] entering = new int[system.variableCount()];
        List<Variable> order = new ArrayList<>();
        for (Variable variable : system.variableList()) {
            entering[variable.index()] = variable.in().size();
            if (entering[variable.index()] == 0) {
                order.add(variable);
            }
        }
        // order grows while it is read, so each added variable is visited in turn.
        for (int i = 0; i < order.size(); i++) {
            for (Constraint constraint : order.get(i).out()) {
                if (--entering[constraint.to().index()] == 0) {
                    order.add(constraint.to());
                }
            }
        }
        return order;
    }
}
