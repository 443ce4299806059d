package app.graph;

/**
 * Links a cell to one of its children.
 */
public class Link {
    private final Cell source;
    private final Cell target;
    Link next;

    public Link(Cell source, Cell target) {
        this.source = source;
        this.target = target;
        source.add(this);
    }

    public Cell getSource() {
        return source;
    }

    public Cell getTarget() {
        return target;
    }

    public Link getNext() {
        return next;
    }
}
