package core.model;

/**
 * What a tree item carries.
 */
public interface ItemData {
}
