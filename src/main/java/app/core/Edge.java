package app.core;

import java.util.List;

/**
 * An edge of a model, with the ordered values (anchors) set for it.
 */
public class Edge {
    private final Node source;
    private final Node target;
    /**
     * Null until EdgeCursor.setValues runs; getValues gives the list itself, not a copy.
     */
    private List values;

    public Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    public List getValues() {
        return values;
    }

    void setValues(List values) {
        this.values = values;
    }
}
