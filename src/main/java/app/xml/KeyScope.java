package app.xml;

/**
 * What a GraphML key is for: its name, lower-cased, is the value of the "for" attribute. DEFAULT
 * writes no "for"; ALL stands for every scope.
 */
public enum KeyScope {
    /**
     * Writers lower-case the name, so renaming a constant changes the value written.
     */
    DEFAULT, ALL, GRAPHML, GRAPH, NODE, EDGE, PORT
}
