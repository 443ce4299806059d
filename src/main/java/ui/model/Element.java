package ui.model;

/**
 * An element shown in a box.
 */
public interface Element {
}
