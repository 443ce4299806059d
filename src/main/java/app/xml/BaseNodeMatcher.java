package app.xml;

/**
 * Decides whether the node of a context is one for its handler.
 */
public abstract class BaseNodeMatcher {
}
