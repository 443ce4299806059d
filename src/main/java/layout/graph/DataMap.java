package layout.graph;

import graph.base.ElementMap;

/**
 * Stores a value for each node or edge of a graph.
 */
public class DataMap extends ElementMap {
}
