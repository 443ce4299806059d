package buffer;

import core.DataFactory;
import core.GroupListener;
import core.GroupNode;
import core.Hierarchies;
import core.Hierarchy;
import core.HierarchyNode;
import core.HierarchyTraversal;
import core.NodeDataStore;
import core.NodeVisitor;
import core.RepresentedNode;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.EdgeMap;
import graph.base.Graph;

public class EdgeGraph implements DataFactory, GroupListener {
	protected Graph graph;

	protected Hierarchy hierarchy;

	/**
	 * Per-node edge data, created through {@link #createData()}.
	 */
	protected NodeDataStore dataStore;

	/**
	 * Edges created by {@link #replaceEdges()} in place of hidden ones.
	 */
	private EdgeList replacementEdges;

	/**
	 * Maps each replacement edge to the original edge it stands for.
	 */
	private EdgeMap originalEdges;

	public EdgeGraph(Graph graph, Hierarchy hierarchy) {
		this.graph = graph;
		this.hierarchy = hierarchy;
		this.dataStore = this.hierarchy.createDataStore();
		this.replacementEdges = new EdgeList();
		this.originalEdges = this.graph.createEdgeMap();
		init();
	}

	public void init() {
		this.dataStore.setOwner(this);
	}

	/**
	 * Frees the data store and the edge map that the constructor took from the hierarchy and the
	 * graph; the object must not be used after this.
	 */
	public void dispose() {
		this.hierarchy.disposeDataStore(this.dataStore);
		this.graph.disposeEdgeMap(this.originalEdges);
	}

	public Object createData() {
		return new EdgeData();
	}

	public HierarchyNode getRoot() {
		return this.dataStore.getRoot();
	}

	/**
	 * Stores every edge of the graph in the data of the group that
	 * contains both of its end nodes.
	 */
	public void assignEdges() {
		int flag = Settings.singlePass;
		// Re-registers this object as the data store's owner before filling it, so group data
		// comes from createData and casts to EdgeData.
		init();
		EdgeCursor cursor = this.graph.edges();
		while (cursor.ok()) {
			Edge edge = cursor.edge();
			RepresentedNode source = this.hierarchy.getRepresentative(edge.source());
			RepresentedNode target = this.hierarchy.getRepresentative(edge.target());
			// Both end representatives must share one parent group, or the edge fits in no single
			// group's data; callers must first call replaceEdges so that crossing edges are
			// hidden.
			if (source.getParent() != target.getParent()) {
				throw new RuntimeException("Replace edges by their representatives!");
			}
			((EdgeData) this.dataStore.getGroupData((GroupNode) source.getParent())).add(edge);
			cursor.next();
			// A nonzero Settings.singlePass stops the loop after the first edge, so only one edge
			// is handled per call.
			if (flag != 0) {
				break;
			}
		}
	}

	public void showEdges(RepresentedNode node) {
		((EdgeData) this.dataStore.getNodeData(node)).showEdges(this.graph);
	}

	public void hideEdges(RepresentedNode node) {
		((EdgeData) this.dataStore.getNodeData(node)).hideEdges(this.graph);
	}

	public void showAllEdges() {
		HierarchyTraversal.visit(new ShowEdgesVisitor(), this.dataStore);
	}

	public void hideAllEdges() {
		HierarchyTraversal.visit(new HideEdgesVisitor(), this.dataStore);
	}

	/**
	 * Hides every edge whose end nodes are not directly related and adds
	 * a replacement edge between their visible end nodes instead.
	 */
	public void replaceEdges() {
		int flag = Settings.singlePass;
		Object first = null;
		Object second = null;
		EdgeCursor cursor = this.graph.edges();
		while (cursor.ok()) {
			Edge edge = cursor.edge();
			RepresentedNode source = this.hierarchy.getRepresentative(edge.source());
			RepresentedNode target = this.hierarchy.getRepresentative(edge.target());
			if (!Hierarchies.isDirect(source, target)) {
				HierarchyNode[] ends = Hierarchies.getVisibleEnds(source, target);
				RepresentedNode visibleSource = (RepresentedNode) ends[0];
				RepresentedNode visibleTarget = (RepresentedNode) ends[1];
				Edge replacement = this.graph.createEdge(visibleSource.getNode(), visibleTarget.getNode());
				this.replacementEdges.add(replacement);
				// The map links each new edge back to the hidden one, which lets restoreEdges
				// unhide the original and getOriginalEdge answer lookups.
				this.originalEdges.set(replacement, edge);
				this.graph.hideEdge(edge);
			}
			cursor.next();
			if (flag != 0) {
				break;
			}
		}
	}

	/**
	 * Brings back the original edges and removes their replacements.
	 */
	public void restoreEdges() {
		int flag = Settings.singlePass;
		EdgeCursor cursor = this.replacementEdges.cursor();
		while (cursor.ok()) {
			Edge replacement = cursor.edge();
			// The original is unhidden before its replacement is removed, because the lookup key
			// is the replacement edge itself.
			this.graph.unhideEdge((Edge) this.originalEdges.get(replacement));
			this.graph.removeEdge(replacement);
			cursor.next();
			if (flag != 0) {
				break;
			}
		}
		// The replacements are gone from the graph, so a later restore must not walk them again.
		this.replacementEdges.clear();
	}

	public EdgeList getReplacementEdges() {
		return this.replacementEdges;
	}

	public Edge getOriginalEdge(Edge edge) {
		return (Edge) this.originalEdges.get(edge);
	}

	public class HideEdgesVisitor implements NodeVisitor {
		public void visit(HierarchyNode node) {
			// Leaves hold no group edge data, so only group nodes are visited.
			if (node.isLeaf()) {
				return;
			}
			((EdgeData) dataStore.getData(node)).hideEdges(EdgeGraph.this.graph);
		}
	}

	public class ShowEdgesVisitor implements NodeVisitor {
		public void visit(HierarchyNode node) {
			if (node.isLeaf()) {
				return;
			}
			((EdgeData) dataStore.getData(node)).showEdges(EdgeGraph.this.graph);
		}
	}
}
