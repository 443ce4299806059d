package core.util;

/**
 * A place in a graph of nested nodes.
 */
public final class Location {
}
