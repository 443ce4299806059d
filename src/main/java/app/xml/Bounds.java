package app.xml;

/**
 * The bounds of a node.
 */
public interface Bounds {
}
