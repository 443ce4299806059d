package app.view;

/**
 * An item of a batch.
 */
public interface Item {
}
