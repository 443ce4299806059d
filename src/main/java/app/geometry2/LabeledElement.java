package app.geometry2;

/**
 * A section that shares what it has read with its children: nodes holds the nodes by id, edges
 * the edges by id.
 */
public class LabeledElement extends GraphHolder {
    /**
     * These are public and untyped, and a subclass sets both, as GraphSection does with its
     * deduper maps.
     */
    public Object nodes;
    public Object edges;
}
