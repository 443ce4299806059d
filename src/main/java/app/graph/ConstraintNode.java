package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a constraint, known by its name, with the nodes that it is constrained to stand
 * before.
 */
public class ConstraintNode {
    private final String name;
    /**
     * Filled by ConstraintKind.connect; each entry is a node this one must stand before, and
     * duplicates are kept.
     */
    final List<ConstraintNode> successors = new ArrayList<>();

    public ConstraintNode(String name) {
        this.name = name;
    }

    // A node that no constraint leaves constrains nothing.
    public boolean isTrivial() {
        return successors.isEmpty();
    }

    public String toString() {
        return name;
    }
}
