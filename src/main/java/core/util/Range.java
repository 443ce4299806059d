package core.util;

/**
 * A range an item is ranked in.
 */
public interface Range {
}
