package graph;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;

/**
 * The edges mapped for one node, with the edges to use where no mapping is found.
 */
class Entry {
    /**
     * Starts empty, and both edges start as null.
     */
    Map edges = new HashMap<>();
    Edge defaultEdge;
    Edge fallbackEdge;
}
