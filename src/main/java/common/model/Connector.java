package common.model;

/**
 * Connects two steps of a box.
 */
public interface Connector {
}
