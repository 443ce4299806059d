package core.base;

import graph.base.NodeMap;

/**
 * A node map that holds an int for each node.
 */
public interface NodeIntMap extends NodeMap {
}
