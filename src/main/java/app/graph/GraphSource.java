package app.graph;

/**
 * Supplies the nodes of constraint graphs, each node of the graph its id names, and the registry
 * of the builders that read them.
 */
public class GraphSource {
    private final NodeList nodes = new NodeList();
    private final Registry registry = new Registry();

    public void addNode(Node node) {
        nodes.add(node);
    }

    public NodeList getNodes() {
        // Hands out the list itself, so callers see and change the source's own nodes.
        return nodes;
    }

    public Registry getRegistry() {
        return registry;
    }
}
