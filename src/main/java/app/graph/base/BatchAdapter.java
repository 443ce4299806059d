package app.graph.base;

import graph.base.Graph;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands out node maps (handles) over one graph and takes them back, and walks its nodes.
 */
public class BatchAdapter {
    private final Graph graph;
    private final List<Object> handles = new ArrayList<>();
    private NodeCursor walk;

    public BatchAdapter(Graph graph) {
        this.graph = graph;
    }

    // a map of int values per node
    public NodeMap getStringHandle() {
        NodeMap handle = graph.createNodeMap();
        handles.add(handle);
        return handle;
    }

    // a map of object values per node
    public NodeValueMap getNullHandle() {
        NodeValueMap handle = new NodeValueMap();
        handles.add(handle);
        return handle;
    }

    public void disposeHandle(Object handle) {
        handles.remove(handle);
    }

    // starts a new walk over the graph's nodes
    public void startHandle() {
        walk = graph.nodes();
    }

    // the walk that startHandle began
    public NodeCursor getReturnString() {
        return walk;
    }
}
