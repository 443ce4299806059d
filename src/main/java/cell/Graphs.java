package cell;

import java.util.List;

import model.graph.Node;
import tree.core.Cursor;

/**
 * Helpers on the graphs and weighted node sets of the integrators.
 */
public final class Graphs {
    private Graphs() {
    }

    // Puts every vertex back at the origin.
    public static void reset(Graph graph) {
        for (Cursor c = graph.cursor(); c.hasNext(); c.next()) {
            // Positions are overwritten, not removed; a vertex reads 0.0 either way.
            graph.setPosition(c.current(), 0.0, 0.0);
        }
    }

    // An element is ready once the layout of its graph is done.
    public static boolean isReady(Element element) {
        return element.getGraph().isFinished();
    }

    public static Node first(Weights weights) {
        List<Node> nodes = weights.nodes();
        // Null when the set has no nodes; last and any do the same.
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    public static Node last(Weights weights) {
        List<Node> nodes = weights.nodes();
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    // Any node will do: the one in the middle is taken.
    public static Node any(Weights weights) {
        List<Node> nodes = weights.nodes();
        // The division rounds down: of 4 nodes index 2, the third, is taken; of 1, the only one.
        return nodes.isEmpty() ? null : nodes.get(nodes.size() / 2);
    }
}
