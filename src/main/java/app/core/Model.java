/*
 * Builds the graph a layout works on and answers lookups about it. Each node gets its extent when
 * it is added, so the extent map and the node list grow together. The extent, attribute and option
 * maps are hash maps keyed by the objects given. Node does not override equality, so two nodes are
 * always different keys.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import engine.metrics.Extent;

/**
 * The nodes and edges a layout runs on, with each node's extent, attribute maps by key and
 * options by key.
 */
public class Model {
    private final List<Node> nodes = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();
    private final Map<Node, Extent> extents = new HashMap<>();
    private final Map<Object, AttributeMap> attributes = new HashMap<>();
    private final Map<Object, OptionValue> options = new HashMap<>();

    public Node addNode(double width, double height) {
        // A model node has no parent and no element, so its depth is 0.
        Node node = new Node(null, null);
        nodes.add(node);
        extents.put(node, new Extent(width, height));
        return node;
    }

    public Edge addEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        return edge;
    }

    public NodeCursor nodes() {
        // The cursor copies the list into an array, so nodes added later do not show up in it.
        return new NodeCursor(nodes);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(edges);
    }

    public Snapshot snapshot() {
        // The snapshot copies the extent map, so later setExtent calls do not change it.
        return new Snapshot(extents);
    }

    public AttributeMap attribute(Object key) {
        // Returns null when nothing was set under the key.
        return attributes.get(key);
    }

    public void setAttribute(Object key, AttributeMap map) {
        attributes.put(key, map);
    }

    public Extent extentOf(Node node) {
        return extents.get(node);
    }

    public void setExtent(Node node, double width, double height) {
        extents.put(node, new Extent(width, height));
    }

    public OptionValue getOption(Object key) {
        return options.get(key);
    }

    public void setOption(Object key, OptionValue value) {
        options.put(key, value);
    }

    /**
     * Hands out the live map itself rather than a copy, so Layout.options sees and changes the
     * model's own options.
     */
    Map<Object, OptionValue> options() {
        return options;
    }
}
