package cache;

/**
 * An element of a tree.
 */
public class Element {
}
