package app.graph;

import java.util.ArrayList;
import java.util.List;

import app.binding.ListCursor;

/**
 * A node placed under an owner label and an anchor (its parent, else its enclosing node), with
 * its own key and order.
 */
public class Node {
    private final Label key;
    private final Label owner;
    private final Node parent;
    private final Node enclosing;
    private final int order;

    public Node(Label key, Label owner, Node parent, Node enclosing, int order) {
        this.key = key;
        this.owner = owner;
        this.parent = parent;
        this.enclosing = enclosing;
        this.order = order;
    }

    public Label getKey() {
        return key;
    }

    public Label getOwner() {
        return owner;
    }

    public Node getParent() {
        return parent;
    }

    public Node getEnclosing() {
        return enclosing;
    }

    public int getOrder() {
        return order;
    }

    // Control-flow flag read when a minimum distance is set; nothing sets it.
    public static boolean recheckNewEdges;

    // As a node of constraint graph graphId: its vertex there and its index, both set when a
    // builder links it, and how far it reaches before and after its centre.
    private int graphId;
    /**
     * Package-private, so builders in app.graph set vertex and index directly; they stay null and
     * 0 until then.
     */
    graph.base.Node vertex;
    /**
     * A plain int, so 0 reads the same before linking as for the first index.
     */
    int index;
    private int startExtent;
    private int endExtent;

    // As a node of a planar graph: its edges.
    private final List<Object> edges = new ArrayList<>();

    /**
     * Goes through the full constructor with nulls and order 0, so key, owner, parent and
     * enclosing are all null for a node made this way.
     */
    public Node(int graphId, int startExtent, int endExtent) {
        this(null, null, null, null, 0);
        this.graphId = graphId;
        this.startExtent = startExtent;
        this.endExtent = endExtent;
    }

    public int getGraphId() {
        return graphId;
    }

    public graph.base.Node getVertex() {
        return vertex;
    }

    public int getIndex() {
        return index;
    }

    public int getStartExtent() {
        return startExtent;
    }

    public int getEndExtent() {
        return endExtent;
    }

    public void addEdge(Object edge) {
        edges.add(edge);
    }

    /**
     * Each call makes a new ListCursor over the edges list.
     */
    public ListCursor getEdges() {
        return new ListCursor(edges);
    }
}
