package app.binding;

/**
 * What a selection is applied to.
 */
public interface PropertyListenerTarget {
}
