package app.layout;

/**
 * Marks a step that can be linked to the next one.
 */
public interface Link {
}
