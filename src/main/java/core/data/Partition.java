package core.data;

/**
 * How a buffered sort splits its keys.
 */
public interface Partition {
}
