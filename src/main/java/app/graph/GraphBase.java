package app.graph;

/**
 * The base of the classes that work on the planar graphs of app.binding.
 */
public class GraphBase {
}
