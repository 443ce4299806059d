package graph.base;

/**
 * A node of a directed graph. Its in-edges and out-edges form two linked lists in the order they
 * were added.
 */
public class Node implements Element, GraphNode, Record {
    /**
     * Null once the node is removed; the graph tests it for membership.
     */
    Graph graph;
    int index;
    /**
     * Head and tail of the in-list, threaded through the edges' prevIn and nextIn; firstOut and
     * lastOut do the same for out-edges.
     */
    Edge firstIn;
    Edge lastIn;
    Edge firstOut;
    Edge lastOut;
    /**
     * Always the lengths of the two lists; only link and unlink change them.
     */
    int inDegree;
    int outDegree;

    protected Node(Graph graph) {
        this.graph = graph;
    }

    /**
     * Returns the graph that holds this node, or null once it has been removed.
     */
    public Graph graph() {
        return graph;
    }

    public int index() {
        return index;
    }

    public int inDegree() {
        return inDegree;
    }

    public int outDegree() {
        return outDegree;
    }

    public int degree() {
        // A self-loop counts twice: a node whose only edge is a loop has degree 2.
        return inDegree + outDegree;
    }

    public Edge firstInEdge() {
        return firstIn;
    }

    public Edge firstOutEdge() {
        return firstOut;
    }

    public EdgeCursor inEdges() {
        // A snapshot, so the cursor does not see later edits.
        Object[] edges = new Object[inDegree];
        int i = 0;
        for (Edge e = firstIn; e != null; e = e.nextIn) {
            edges[i++] = e;
        }
        return ArrayCursors.edges(edges);
    }

    public EdgeCursor outEdges() {
        Object[] edges = new Object[outDegree];
        int i = 0;
        for (Edge e = firstOut; e != null; e = e.nextOut) {
            edges[i++] = e;
        }
        return ArrayCursors.edges(edges);
    }

    /**
     * Returns the first edge from this node to the given one, or null.
     */
    public Edge getEdgeTo(Node target) {
        // With parallel edges, the one added first is found.
        for (Edge e = firstOut; e != null; e = e.nextOut) {
            if (e.target == target) {
                return e;
            }
        }
        return null;
    }

    void linkOut(Edge e) {
        e.prevOut = lastOut;
        // The edge becomes the tail, so its next pointer must be null.
        e.nextOut = null;
        if (lastOut == null) {
            firstOut = e;
        } else {
            lastOut.nextOut = e;
        }
        lastOut = e;
        outDegree++;
    }

    void linkIn(Edge e) {
        e.prevIn = lastIn;
        e.nextIn = null;
        if (lastIn == null) {
            firstIn = e;
        } else {
            lastIn.nextIn = e;
        }
        lastIn = e;
        inDegree++;
    }

    void unlinkOut(Edge e) {
        if (e.prevOut == null) {
            firstOut = e.nextOut;
        } else {
            e.prevOut.nextOut = e.nextOut;
        }
        if (e.nextOut == null) {
            lastOut = e.prevOut;
        } else {
            e.nextOut.prevOut = e.prevOut;
        }
        // Cleared, so a removed edge's nextOutEdge gives null. Read the next edge before removing
        // the current one in a walk.
        e.prevOut = e.nextOut = null;
        outDegree--;
    }

    void unlinkIn(Edge e) {
        if (e.prevIn == null) {
            firstIn = e.nextIn;
        } else {
            e.prevIn.nextIn = e.nextIn;
        }
        if (e.nextIn == null) {
            lastIn = e.prevIn;
        } else {
            e.nextIn.prevIn = e.prevIn;
        }
        e.prevIn = e.nextIn = null;
        inDegree--;
    }

    public String toString() {
        // The name follows the index: removing n0 renames n1 to n0.
        return "n" + index;
    }

    public Edge edgeTo(Node target) {
        return getEdgeTo(target);
    }

    // adds an edge from this node back to the given one
    public Edge addReverse(Node source) {
        return graph.createEdge(this, source);
    }

    public Graph getGraph() {
        return graph();
    }

    /**
     * Returns the out-edges, then the in-edges.
     */
    public EdgeCursor edges() {
        // A self-loop appears twice, once from each list.
        Object[] edges = new Object[degree()];
        int i = 0;
        for (Edge e = firstOut; e != null; e = e.nextOut) {
            edges[i++] = e;
        }
        for (Edge e = firstIn; e != null; e = e.nextIn) {
            edges[i++] = e;
        }
        return ArrayCursors.edges(edges);
    }

    /**
     * Returns the targets of the out-edges.
     */
    public NodeCursor successors() {
        Object[] nodes = new Object[outDegree];
        int i = 0;
        for (Edge e = firstOut; e != null; e = e.nextOut) {
            nodes[i++] = e.target;
        }
        return ArrayCursors.nodes(nodes);
    }

    public int n() {
        return index();
    }

    /**
     * Relinks the out-edges in the order the comparator gives.
     */
    public void sortOutEdges(java.util.Comparator comparator) {
        Object[] edges = new Object[outDegree];
        int i = 0;
        for (Edge e = firstOut; e != null; e = e.nextOut) {
            edges[i++] = e;
        }
        // Arrays.sort on objects is stable, so equal edges keep their order.
        java.util.Arrays.sort(edges, comparator);
        // Each edge moves to the tail in sorted order, which leaves the list sorted; the degree is
        // unchanged.
        for (Object e : edges) {
            unlinkOut((Edge) e);
            linkOut((Edge) e);
        }
    }

    /**
     * Relinks the in-edges in the order the comparator gives.
     */
    public void sortInEdges(java.util.Comparator comparator) {
        Object[] edges = new Object[inDegree];
        int i = 0;
        for (Edge e = firstIn; e != null; e = e.nextIn) {
            edges[i++] = e;
        }
        // Stable, as in sortOutEdges.
        java.util.Arrays.sort(edges, comparator);
        for (Object e : edges) {
            unlinkIn((Edge) e);
            linkIn((Edge) e);
        }
    }

    /**
     * Returns the first edge from the given node to this one, or null.
     */
    public Edge edgeFrom(Node source) {
        return source.getEdgeTo(this);
    }

    public int getIndex() {
        return index();
    }
}
