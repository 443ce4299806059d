package app.layout;

/**
 * The frame a measurable part is reset to.
 */
public interface Frame {
}
