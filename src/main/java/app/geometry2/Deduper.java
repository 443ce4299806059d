package app.geometry2;

import java.util.HashMap;
import java.util.Map;

/**
 * The nodes and edges read for one graph, by their ids, and the dedupers of the graphs nested in
 * its group nodes, by the ids of those nodes.
 */
public class Deduper {
    public final Map nodes = new HashMap();
    public final Map edges = new HashMap();
    public final Map children = new HashMap();

    public String toString() {
        return "Deduper[nodes=" + nodes.keySet() + ", edges=" + edges.keySet() + ", children="
                + children.keySet() + "]";
    }
}
