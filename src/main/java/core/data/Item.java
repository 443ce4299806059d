package core.data;

/**
 * An item of the data.
 */
public interface Item {
}
