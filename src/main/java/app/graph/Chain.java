package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of nodes linked along one axis, standing for one node of the constraint graph, with the
 * largest sizes of its members before and after the run's line.
 */
public class Chain {
    // Control-flow flag read by the chain build; nothing sets it.
    public static boolean halted;

    private final graph.base.Node node;
    private final int index;
    /**
     * The order is a short, so it cannot hold values above 32767.
     */
    private final short order;
    private final List<graph.base.Node> members = new ArrayList<>();
    /**
     * Both sizes start at 0 and are set from outside; they are never computed from the members
     * here.
     */
    private int leading;
    private int trailing;

    public Chain(graph.base.Node node, int index, short order) {
        this.node = node;
        this.index = index;
        this.order = order;
    }

    /**
     * Members keep the order they were added in, and the same node may be added twice.
     */
    public void add(graph.base.Node member) {
        members.add(member);
    }

    public int getIndex() {
        return index;
    }

    public int getLeading() {
        return leading;
    }

    public void setLeading(int leading) {
        this.leading = leading;
    }

    public int getTrailing() {
        return trailing;
    }

    public void setTrailing(int trailing) {
        this.trailing = trailing;
    }
}
