package app.layout3;

import graph.base.ElementMap;

/**
 * A value for each node, registered as a provider.
 */
public class NodeValueMap extends ElementMap {
}
