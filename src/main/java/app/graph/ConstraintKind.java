package app.graph;

/**
 * The order that a constraint puts its two nodes in.
 */
public enum ConstraintKind {
    // the first node stands before the second
    BEFORE {
        public void connect(ConstraintNode from, ConstraintNode to) {
            from.successors.add(to);
        }
    },
    // the first node stands after the second
    AFTER {
        public void connect(ConstraintNode from, ConstraintNode to) {
            to.successors.add(from);
        }
    };

    /**
     * Records the edge on the node that must come first, so successors always point forward in the
     * order.
     */
    public abstract void connect(ConstraintNode from, ConstraintNode to);
}
