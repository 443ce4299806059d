package core.model;

import graph.base.ElementMap;

/**
 * A property value for each element.
 */
public class PropertyMap extends ElementMap {
}
