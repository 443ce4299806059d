package app.xml;

/**
 * Where a GraphML key applies; DEFAULT stands for every scope.
 */
public enum Scope {
    /**
     * Unlike KeyScope, there is no ALL; DEFAULT covers every scope here.
     */
    DEFAULT, GRAPHML, GRAPH, NODE, EDGE, PORT
}
