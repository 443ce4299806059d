package engine.model;

/**
 * A directed constraint from one variable of a system to another.
 */
public class Constraint {
    private final int index;
    private Variable from;
    private Variable to;

    public Constraint(int index, Variable from, Variable to) {
        this.index = index;
        attach(from, to);
    }

    public int index() {
        return index;
    }

    public Variable from() {
        return from;
    }

    public Variable to() {
        return to;
    }

    // Moves the constraint onto other ends.
    public void reroute(Variable newFrom, Variable newTo) {
        // Unhooks from the old ends first, or they would keep listing this constraint.
        from.out().remove(this);
        to.in().remove(this);
        attach(newFrom, newTo);
    }

    private void attach(Variable newFrom, Variable newTo) {
        from = newFrom;
        to = newTo;
        // Both ends list the constraint, which keeps in() and out() in step with from and to.
        from.out().add(this);
        to.in().add(this);
    }
}
