package app.sort;

import java.util.ArrayList;
import java.util.HashMap;

import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;

class GraphSorter extends Deduper {
	// Creates an entry for every group node that has children and links each node to the entry of its parent.
	GraphSorter(GroupContext context, Graph graph, NodeInfoMap nodeInfos) {
		super(context, null);
		boolean stopFlag = LayoutData.stopFlag;
		this.graph = graph;
		this.nodeInfos = nodeInfos;
		nodes = new ArrayList<>();
		core.graph.DataLookup groupLookup = graph.getLookup(keys.GraphKeys.GROUP);
		core.graph.DataLookup idLookup = graph.getLookup(keys.GraphKeys.NODE_ID);
		core.graph.DataLookup parentIdLookup = graph.getLookup(keys.GraphKeys.PARENT_NODE_ID);
		// All three lookups are needed to build the tree; if any is absent, the sorter is marked
		// not done.
		if (groupLookup != null && idLookup != null && parentIdLookup != null) {
			nodeGroups = NodeMaps.create();
			GroupHierarchy hierarchy = new GroupHierarchy(graph);
			HashMap map = new HashMap<>();
			nodes.add(this);
			// The null key stands for the top level, so nodes outside any group resolve to this
			// root entry.
			nodeGroups.set(null, this);
			
			// map every node id to its group entry, or to the node itself
			NodeCursor cursor = graph.nodes();
			while(cursor.ok()) {
				Node node = cursor.node();
				Object nodeId = idLookup.get(node);
				// A group with no children gets no entry and is mapped like an ordinary node.
				if(hierarchy.isGroup(node) && !hierarchy.getChildren(node).isEmpty()) {
					Deduper group = new Deduper(context, node);
					map.put(nodeId, group);
					nodes.add(group);
					nodeGroups.set(node, group);
					if(stopFlag) map.put(nodeId, node);
				} else {
					map.put(nodeId, node);
				}
				cursor.next();
				if(stopFlag) break;
			}
			
			Object unmatched = null;
			NodeCursor cursor1 = graph.nodes();
			while(cursor1.ok()) {
				Object parentId = parentIdLookup.get(cursor1.node());
				if(!map.containsKey(parentId)) {
					Object unmatchedId = parentId;
					break;
				}
				cursor1.next();
			}
			
			// link each node to its parent entry; nodes without a known parent go to the root
			NodeCursor cursor2 = graph.nodes();
			while(cursor2.ok()) {
				Node node = cursor2.node();
				Object nodeId = idLookup.get(node);
				Object parentId = parentIdLookup.get(node);
				Object nodeEntry = map.get(nodeId);
				Object parentEntry = map.get(parentId);
				if(stopFlag) return;
				// A missing parent id, or one that maps to no entry, attaches the node to this
				// root entry. The cast assumes any mapped parent id maps to a Deduper, so a parent
				// id naming a non-group node would fail here.
				Deduper parent = (Deduper) (parentEntry == null ? this : parentEntry);
				nodeInfos.get(node).setParent(parent.node);
				link(nodeEntry, parent);
				cursor2.next();
				if(stopFlag) break;
			}
			// Only the root entry was added, so no group had children and there is nothing to
			// sort.
			if(nodes.size() <= 1) _done = false;
			hierarchy.dispose();
			return;
		}
		_done = false;
	}

	ArrayList nodes;
	boolean _done = true;

	Graph graph;
	NodeInfoMap nodeInfos;
	// The entry of each group node; the null key stands for the root.
	NodeMap nodeGroups;
	// The nodes and group entries hung below each entry.
	HashMap<Deduper, ArrayList<Object>> children = new HashMap<>();

	void link(Object child, Deduper parent) {
		children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
	}
}
