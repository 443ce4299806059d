package app.graph.base;

import graph.base.Graph;
import graph.base.NodeCursor;
import graph.base.NodeMap;

/**
 * Hands out node maps (handles) over one graph and frees them, and walks its nodes.
 */
public class BatchAdapter {
    private final Graph graph;
    private NodeCursor walk;

    public BatchAdapter(Graph graph) {
        this.graph = graph;
    }

    // a map of int values per node
    public NodeMap createMapHandle() {
        return graph.createNodeMap();
    }

    // a map of object values per node
    public NodeValueMap createValueHandle() {
        return new NodeValueMap();
    }

    public void disposeHandle(Object handle) {
        // Throws ClassCastException unless the handle is a NodeMap, so a handle from
        // createValueHandle cannot be freed here.
        graph.disposeNodeMap((NodeMap) handle);
    }

    // starts a new walk over the graph's nodes
    public void startWalk() {
        walk = graph.nodes();
    }

    // the walk that startWalk began
    public NodeCursor getWalk() {
        // Null until startWalk runs; each startWalk replaces the earlier walk.
        return walk;
    }
}
