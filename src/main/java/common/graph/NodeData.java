package common.graph;

/**
 * The data a tree node carries.
 */
public class NodeData {
}
