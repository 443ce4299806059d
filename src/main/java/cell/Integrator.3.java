package cell;

import model.graph.Link;
import model.graph.Node;
import model.graph.ResultTable;

public class Integrator extends Base {
    private byte mode = 0;
    private Node3[] nodes;

    // Weight of the node itself plus the totals of all linked nodes; the result is stored in the table.
    private double compute(Node node, ResultTable results) {
        // Flags.enabled is read once per call, so each recursive level works from its own reading
        // of the flag.
        boolean flag = Flags.enabled;
        double total = context.weight(node)
                * context.factor(node);
        Link link = node.firstLink();
        while (link != null) {
            // Recursion goes as deep as the longest chain of links reached from this node.
            total += compute(link.target(), results);
            link = link.next();
            if (flag) {
                return total;
            }
            if (flag) {
                break;
            }
        }
        results.put(node, total);
        return total;
    }

    public boolean isReady(Element element) {
        return Graphs.isReady(element);
    }

    protected Node3 nodeFor(Node node) {
        // node.index() must lie within the nodes array, or the array access throws.
        return nodes[node.index()];
    }

    // Picks the node to work on according to the current mode.
    protected Node selectNode() {
        switch (mode) {
            case 1:
                return Graphs.first(context);
            case 2:
                return Graphs.last(context);
            // Mode 0, the initial value, and every value other than 1 or 2 land here.
            default:
                return Graphs.any(context);
        }
    }
}
