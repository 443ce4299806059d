package app.layout;

/**
 * What a listener is told of.
 */
public interface Signal {
}
