package app.sort;

import engine.model.Variable;

/**
 * The variables of one connected part of a constraint system.
 */
public class Cluster {
    private final LinkedNodeList members = new LinkedNodeList();

    /**
     * Every variable of the same connected part goes into this one cluster.
     */
    public void add(Variable variable) {
        members.add(variable);
    }

    LinkedNodeList.NodeCursor cursor() {
        return members.copy();
    }
}
