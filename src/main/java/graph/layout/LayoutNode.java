package graph.layout;

/**
 * A node as a layout places it.
 */
public interface LayoutNode {
}
