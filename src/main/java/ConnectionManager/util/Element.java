package ConnectionManager.util;

/**
 * An element that a registry holds.
 */
public interface Element {
}
