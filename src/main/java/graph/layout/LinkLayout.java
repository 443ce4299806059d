package graph.layout;

/**
 * The path of a link, kept like an edge's.
 */
public class LinkLayout extends EdgeLayout {
}
