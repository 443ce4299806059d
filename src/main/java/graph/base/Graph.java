package graph.base;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A directed graph. Nodes and edges are numbered by index in the order they stand in the graph;
 * a removed edge keeps its ends and can be inserted again.
 */
public class Graph implements GraphContainer {
    /**
     * An element's index is its position in these lists; every removal renumbers the elements
     * after it.
     */
    private final List<Node> nodes = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();
    /**
     * One provider per key: addDataProvider, addProvider and putMap all write into this map.
     */
    private final Map<Object, DataProvider> providers = new HashMap<>();

    public Node createNode() {
        Node node = new Node(this);
        // Set before the add, so the index equals the list position: the third node gets index 2.
        node.index = nodes.size();
        nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        // A removed node has graph null and is refused here.
        if (source.graph != this || target.graph != this) {
            throw new IllegalArgumentException("node not in graph");
        }
        Edge edge = new Edge(this, source, target);
        insert(edge);
        return edge;
    }

    /**
     * Used by createEdge and reInsertEdge alike, so an edge always goes to the end of the edge
     * list and of both node lists.
     */
    private void insert(Edge edge) {
        edge.graph = this;
        edge.index = edges.size();
        edges.add(edge);
        edge.source.linkOut(edge);
        edge.target.linkIn(edge);
    }

    public void removeEdge(Edge edge) {
        if (edge.graph != this) {
            return;
        }
        // The edge keeps source and target, so reInsertEdge can put it back.
        edge.source.unlinkOut(edge);
        edge.target.unlinkIn(edge);
        // Removes by position. Taking index 1 of 4 edges renumbers 2 and 3 to 1 and 2; the removed
        // edge keeps its old index.
        edges.remove(edge.index);
        reindexEdges(edge.index);
        // Null marks the edge as removed; contains and a second removeEdge test it.
        edge.graph = null;
    }

    /**
     * Puts a removed edge back between its old ends.
     */
    public void reInsertEdge(Edge edge) {
        // An edge already here is left alone, so it is never listed twice.
        if (edge.graph == this) {
            return;
        }
        if (edge.source.graph != this || edge.target.graph != this) {
            throw new IllegalArgumentException("edge ends not in graph");
        }
        // The edge gets index edgeCount, not its old one.
        insert(edge);
    }

    /**
     * Removes the node with all its edges.
     */
    public void removeNode(Node node) {
        if (node.graph != this) {
            return;
        }
        // Each removal advances firstOut. A self-loop goes with the out-edges, so the in-loop
        // never meets it.
        while (node.firstOut != null) {
            removeEdge(node.firstOut);
        }
        while (node.firstIn != null) {
            removeEdge(node.firstIn);
        }
        // Nodes after this one move down by one index.
        nodes.remove(node.index);
        for (int i = node.index; i < nodes.size(); i++) {
            nodes.get(i).index = i;
        }
        node.graph = null;
    }

    /**
     * Turns the edge around: its source becomes its target and the other way round.
     */
    public void reverseEdge(Edge edge) {
        // Index unchanged, but the edge moves to the end of both new ends' lists.
        edge.source.unlinkOut(edge);
        edge.target.unlinkIn(edge);
        Node source = edge.source;
        edge.source = edge.target;
        edge.target = source;
        edge.source.linkOut(edge);
        edge.target.linkIn(edge);
    }

    private void reindexEdges(int from) {
        for (int i = from; i < edges.size(); i++) {
            edges.get(i).index = i;
        }
    }

    public boolean contains(Node node) {
        return node.graph == this;
    }

    public boolean contains(Edge edge) {
        return edge.graph == this;
    }

    public int nodeCount() {
        return nodes.size();
    }

    public int edgeCount() {
        return edges.size();
    }

    public NodeCursor nodes() {
        return ArrayCursors.nodes(nodes.toArray());
    }

    public EdgeCursor edges() {
        return ArrayCursors.edges(edges.toArray());
    }

    /**
     * Returns a new list of the graph's edges.
     */
    public EdgeList getEdgeList() {
        EdgeList list = new EdgeList();
        for (Edge edge : edges) {
            list.add(edge);
        }
        return list;
    }

    public NodeMap createNodeMap() {
        return new ElementMap();
    }

    public EdgeMap createEdgeMap() {
        return new ElementMap();
    }

    public void addDataProvider(Object key, DataProvider provider) {
        providers.put(key, provider);
    }

    public DataProvider getDataProvider(Object key) {
        return providers.get(key);
    }

    public void removeDataProvider(Object key) {
        providers.remove(key);
    }

    /**
     * Registers a provider under the key; null removes the one registered.
     */
    public void addProvider(Object key, ValueProvider provider) {
        if (provider == null) {
            providers.remove(key);
        } else {
            providers.put(key, provider);
        }
    }

    public ValueProvider getProvider(Object key) {
        DataProvider provider = providers.get(key);
        // Null passes through as null; a ValueProvider comes back as it is.
        if (provider == null || provider instanceof ValueProvider) {
            return (ValueProvider) provider;
        }
        // Other providers are wrapped, with a new wrapper on each call.
        return new ValueProvider() {
            public Object get(Object o) {
                return provider.get(o);
            }

            public int getInt(Object o) {
                return provider.getInt(o);
            }

            public double getDouble(Object o) {
                return provider.getDouble(o);
            }

            public boolean getBool(Object o) {
                return provider.getBool(o);
            }
        };
    }

    public DataProvider getLookup(Object key) {
        return getDataProvider(key);
    }

    public int size() {
        return nodeCount();
    }

    // the node that stands first, or null in an empty graph
    public Node first() {
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    public Node last() {
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    public int slotCount() {
        return edgeCount();
    }

    public void hide(Edge edge) {
        removeEdge(edge);
    }

    public void unhide(Edge edge) {
        reInsertEdge(edge);
    }

    /**
     * Frees a map made by createNodeMap; the maps hold no graph storage, so this only empties it.
     */
    public void disposeNodeMap(NodeMap map) {
        // Maps of any other class are left as they are.
        if (map instanceof ElementMap) {
            ((ElementMap) map).clear();
        }
    }

    /**
     * Frees a map made by createEdgeMap; the maps hold no graph storage, so this only empties it.
     */
    public void disposeEdgeMap(EdgeMap map) {
        if (map instanceof ElementMap) {
            ((ElementMap) map).clear();
        }
    }

    public void hideEdge(Edge edge) {
        hide(edge);
    }

    public void unhideEdge(Edge edge) {
        unhide(edge);
    }

    public void putMap(Object key, NodeMap map) {
        addDataProvider(key, map);
    }

    public void removeMap(Object key) {
        removeDataProvider(key);
    }

    public void disposeMap(NodeMap map) {
        disposeNodeMap(map);
    }

    /**
     * Returns the first edge from source to target, or null.
     */
    public Edge getEdge(Node source, Node target) {
        return source.getEdgeTo(target);
    }

    public void reinsertEdge(Edge edge) {
        reInsertEdge(edge);
    }

    public boolean containsNode(Node node) {
        return contains(node);
    }

    private URL url;
    private int loads;

    // Where the graph was read from, or null.
    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    /**
     * Marks the start of a read into the graph; loads nest until the last endLoad.
     */
    public void beginLoad() {
        // This class only counts loads.
        loads++;
    }

    public void endLoad() {
        loads--;
    }

    /**
     * Takes the node out with its edges; restoreNode puts the node back, restoreEdge each edge.
     */
    public void hideNode(Node node) {
        removeNode(node);
    }

    // Puts a node taken out back, as the last node, without its edges.
    public void restoreNode(Node node) {
        // A node still in a graph is left alone. Its edges come back only through restoreEdge,
        // which needs both ends present first.
        if (node.graph == null) {
            node.graph = this;
            node.index = nodes.size();
            nodes.add(node);
        }
    }

    public boolean containsEdge(Edge edge) {
        return contains(edge);
    }

    public void restoreEdge(Edge edge) {
        reInsertEdge(edge);
    }

    /**
     * Moves the edge to run from source to target; its place in the graph stays.
     */
    public void changeEdge(Edge edge, Node source, Node target) {
        // The edge keeps its index, but it moves to the end of the new ends' lists.
        edge.source.unlinkOut(edge);
        edge.target.unlinkIn(edge);
        edge.source = source;
        edge.target = target;
        source.linkOut(edge);
        target.linkIn(edge);
    }

    public Node addNode() {
        return createNode();
    }

    public Edge addEdge(Node source, Node target) {
        return createEdge(source, target);
    }

    public NodeMap newNodeMap() {
        return createNodeMap();
    }
}
