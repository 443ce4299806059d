package app.sort;

import java.util.HashMap;

import graph.base.Node;

/**
 * The node info of each node, as the group steps keep them.
 */
class NodeInfoMap extends HashMap<Node, LayoutData.NodeInfo> {
}
