package model.graph;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import model.core.DataEntry;
import model.core.DataItem;

/**
 * An item of the data model that holds an edge for each of its entries.
 */
public class Record implements DataItem {
    private final Map<DataEntry, Edge> edges = new HashMap<>();

    /**
     * One edge per entry; setting again replaces the old one, and a null edge is kept.
     */
    public void setEdge(DataEntry entry, Edge edge) {
        edges.put(entry, edge);
    }

    public Edge getEdge(DataEntry entry) {
        // Null when the entry has no edge or was given a null one.
        return edges.get(entry);
    }
}
