package model.graph;

import model.item.GraphItem;

/**
 * A group of a graph hierarchy; its nodes name it as their group.
 */
public class BatchAdapter implements GraphItem {
}
