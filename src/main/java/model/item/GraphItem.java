package model.item;

/**
 * An item of a graph hierarchy: a node or a group.
 */
public interface GraphItem {
}
