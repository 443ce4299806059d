package core.view;

import graph.base.Element;

/**
 * Reads the value that a graph element holds.
 */
public interface Record {
    /**
     * Gives the value held by the element, for any kind of element.
     */
    Object read(Element element);
}
