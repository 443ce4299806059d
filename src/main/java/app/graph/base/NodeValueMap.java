package app.graph.base;

import graph.base.ElementMap;

/**
 * A node map of object values.
 */
public class NodeValueMap extends ElementMap {
}
