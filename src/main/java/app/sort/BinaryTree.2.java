package app.sort;

import graph.layout.LayoutNode;
import graph.model.Edge;
import graph.model.Layer;
import graph.model.Node;
import java.util.Map;
import java.util.Set;

/**
 * Holds the nodes, layers, connectors and edge of one source/target group pairing; every field
 * starts null and is set only from outside this class.
 */
class BinaryTree {
	/**
	 * Raw Map and Set types: element types are not checked, so readers must cast what they take
	 * out.
	 */
	private Map nodeIndex;
	private Set targetNodes;
	private Set sourceNodes;
	private Layer sourceLayer;
	private Connector sourceConnector;
	private LayoutNode layoutNode;
	private Node node;
	private Connector targetConnector;
	private Layer targetLayer;
	private Connector connector;
	private Edge edge;

	// Names of the group node layers, nodes, edges and connectors.
	static final String SOURCE_GROUP_NODE_LAYER = "SourceGroupNodeLayer";
	static final String TARGET_GROUP_NODE_LAYER = "TargetGroupNodeLayer";

	/**
	 * These are compile-time constants, so classes using them copy the values in; after changing
	 * one, recompile those classes too.
	 */
	static final String SOURCE_GROUP_NODE = "SourceGroupNode";
	static final String TARGET_GROUP_NODE = "TargetGroupNode";
	static final String GROUP_NODE_CONNECTOR_EDGE = "GroupNodeConnectorEdge";
	static final String SOURCE_GROUP_NODE_CONNECTOR = "SourceGroupNodeConnector";
	static final String TARGET_GROUP_NODE_CONNECTOR = "TargetGroupNodeConnector";
	static final String SIMPLE_SOURCE_GROUP_NODE_CONNECTOR = "SimpleSourceGroupNodeConnector";
	static final String SIMPLE_TARGET_GROUP_NODE_CONNECTOR = "SimpleTargetGroupNodeConnector";
}
