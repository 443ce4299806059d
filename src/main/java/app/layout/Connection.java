package app.layout;

/**
 * Marks a link between a parent step and a child step.
 */
public interface Connection {
}
