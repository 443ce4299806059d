package tree.model;

import graph.model.NodeBase;

/**
 * The root node of a tree.
 */
public interface RootNode extends NodeBase {
}
