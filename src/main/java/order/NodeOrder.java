/*
 * Adapts Graph.Nodes objects to the order interfaces by casting each untyped argument and
 * delegating to node methods.
 */
package order;

import java.util.Comparator;

public class NodeOrder extends BaseOrder implements Sortable {
    private Comparator comparator = new NodeComparator();

    public Wrapper wrap(Object t) {
        return new NodeWrapper(((Graph.Nodes.Base) t).getNode());
    }

    public Wrapper wrapList(Object t) {
        return new NodeWrapper(((Graph.Nodes.Base) t).toList());
    }

    /**
     * Returns a new Node built from both arguments; each must be a Graph.Nodes.Base or the cast
     * throws ClassCastException.
     */
    public Object compare(Object a, Object b) {
        return new Graph.Nodes.Node((Graph.Nodes.Base) a, (Graph.Nodes.Base) b);
    }

    public boolean equalsNode(Object a, Object b) {
        return ((Graph.Nodes.Node) a).sameAs((Graph.Nodes.Base) b);
    }

    public Object getClassNode(Object t) {
        return ((Graph.Nodes.Node) t).nodeClass();
    }
}
