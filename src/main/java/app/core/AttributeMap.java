package app.core;

import graph.base.ElementMap;

/**
 * Values of one attribute, by node or edge.
 */
public class AttributeMap extends ElementMap {
}
