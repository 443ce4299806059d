package app.event;

/**
 * An element a walk hands to its callback.
 */
public interface Element {
}
