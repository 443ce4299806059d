package core.data;

/**
 * An item of cached data.
 */
public interface Item {
}
