package app.sort;

/**
 * Places the items of a group by an alignment.
 */
public interface Function {
}
