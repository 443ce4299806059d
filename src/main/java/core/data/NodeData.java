package core.data;

// The data a node is created with.
public class NodeData {
}
