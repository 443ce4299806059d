package order;

import java.util.Comparator;

/**
 * Orders nodes by the index of the graph node they stand for.
 */
public class NodeComparator implements Comparator<Graph.Nodes.Base> {
    public int compare(Graph.Nodes.Base a, Graph.Nodes.Base b) {
        // Integer.compare avoids the overflow that subtracting two indices could give.
        return Integer.compare(a.getNode().index(), b.getNode().index());
    }
}
