package core.model;

/**
 * An item that a sort step or a dedupe step handles.
 */
public interface Item {
}
