package core.graph;

/**
 * A property of a graph element.
 */
public interface Property {
}
