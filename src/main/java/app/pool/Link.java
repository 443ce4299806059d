package app.pool;

/**
 * A link of a diagram, from its source to its target.
 */
public interface Link {
    /**
     * The pair gives the link's direction, source first.
     */
    DiagramNode source();

    DiagramNode target();
}
