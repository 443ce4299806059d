package diagram.dedupe;

import diagram.model.NodeIterator;
import graph.base.Edge;
import graph.base.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies layouts from a source diagram to a target one: nodeMap and edgeMap give, for each node
 * and edge of the source graph, the key of its counterpart in the target.
 */
public class DeduperBase {
    public static boolean aborted;

    /**
     * Keys are source nodes or edges; values are their target keys, of whatever type the target
     * uses.
     */
    protected final Map<Object, Object> nodeMap = new HashMap<>();
    protected final Map<Object, Object> edgeMap = new HashMap<>();
    protected Diagram source;
    protected Diagram target;

    public void setSource(Diagram source) {
        this.source = source;
    }

    public void setTarget(Diagram target) {
        this.target = target;
    }

    public void mapNode(Node node, Object targetNode) {
        // Mapping the same node again replaces its earlier counterpart.
        nodeMap.put(node, targetNode);
    }

    public void mapEdge(Edge edge, Object targetEdge) {
        edgeMap.put(edge, targetEdge);
    }

    /**
     * Walks the source graph, so setSource must be called first.
     */
    protected NodeIterator nodeIterator() {
        return new NodeIterator(source.getGraph().nodes());
    }

    protected EdgeIterator edgeIterator() {
        return new EdgeIterator(source.getGraph().edges());
    }

    /**
     * Reads the source's view only; null when the source has none yet.
     */
    protected NodeView nodeViewOf(Node node) {
        return source.nodeView(node);
    }

    /**
     * Null when no labels were set on the source node.
     */
    protected NodeLabel[] nodeLabelsOf(Node node) {
        return source.nodeLabels(node);
    }

    protected EdgeView edgeViewOf(Edge edge) {
        return source.edgeView(edge);
    }

    protected EdgeLabel[] edgeLabelsOf(Edge edge) {
        return source.edgeLabels(edge);
    }

    protected void refresh() {
        target.refresh();
    }
}
