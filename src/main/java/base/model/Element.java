package base.model;

/**
 * An element whose depth a box takes.
 */
public interface Element {
}
