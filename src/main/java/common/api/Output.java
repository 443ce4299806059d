package common.api;

/**
 * Something written for a layout node.
 */
public interface Output {
}
