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
				Object o = idLookup.get(node);
				// A group with no children gets no entry and is mapped like an ordinary node.
				if(hierarchy.isGroup(node) && !hierarchy.getChildren(node).isEmpty()) {
					Deduper group = new Deduper(context, node);
					map.put(o, group);
					nodes.add(group);
					nodeGroups.set(node, group);
					if(stopFlag) map.put(o, node);
				} else {
					map.put(o, node);
				}
				cursor.next();
				if(stopFlag) break;
			}
			
			Object o = null;
			NodeCursor cursor1 = graph.nodes();
			while(cursor1.ok()) {
				Object o1 = parentIdLookup.get(cursor1.node());
				if(!map.containsKey(o1)) {
					Object o2 = o1;
					break;
				}
				cursor1.next();
			}
			
			// link each node to its parent entry; nodes without a known parent go to the root
			NodeCursor cursor2 = graph.nodes();
			while(cursor2.ok()) {
				Node node = cursor2.node();
				Object o1 = idLookup.get(node);
				Object o2 = parentIdLookup.get(node);
				Object o3 = map.get(o1);
				Object o4 = map.get(o2);
				if(stopFlag) return;
				// A missing parent id, or one that maps to no entry, attaches the node to this
				// root entry. The cast assumes any mapped parent id maps to a Deduper, so a parent
				// id naming a non-group node would fail here.
				Deduper parent = (Deduper) (o4 == null ? this : o4);
				nodeInfos.get(node).setParent(parent.node);
				link(o3, parent);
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
