/*
 * Writes a layout item through an optional item writer, then writes each connection in the
 * children list inside its own "interedge" section through an optional inter-edge writer, and
 * builds colon-joined id paths for nodes in nested groups. The LayoutFlags.firstOnly flag cuts
 * both loops to a single step. Callers share the children list through getChildren, and every
 * build resets it.
 */
package app.geometry2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.graph.BatchAdapter;
import model.graph.GraphNode;
import model.item.GraphItem;
import app.layout3.Deduper;

public class LayoutGraph implements ConnectionManager {

	private LayoutGraph parentNode = null;
	private ConnectionManager itemWriter;
	private ConnectionManager interEdgeWriter;
	private List children;

	public LayoutGraph(LayoutGraph parent) {
		this(null, null, parent);
	}

	public LayoutGraph(ConnectionManager itemWriter, ConnectionManager interEdgeWriter, LayoutGraph parent) {
		this.parentNode = parent;
		this.itemWriter = itemWriter;
		this.interEdgeWriter = interEdgeWriter;
		children = new ArrayList(20);
	}

	public void build(Object item, GraphWriter writer) throws IOException {
		boolean firstOnly = LayoutFlags.firstOnly;
		// After this clear, the interedge loop below sees only connections added to children later
		// in this same call.
		children.clear();

		// The "hierarchic" attribute is written before the item output, so it always comes first
		// for items that Deduper has seen.
		if (Deduper.lookup((GraphItem) item) != null) {
			writer.writeAttribute("hierarchic", 1);
		}
		if (itemWriter != null) {
			itemWriter.build(item, writer);
		}
		if (interEdgeWriter != null) {
			Iterator iterator = children.iterator();
			// Each pass writes one connection in its own section. With firstOnly set, the loop
			// stops after the first connection, and an empty list writes no section.
			do {
				if (!iterator.hasNext()) {
					return;
				}
				writer.beginSection("interedge");
				Connection connection = (Connection) iterator.next();
				interEdgeWriter.build(connection, writer);
				writer.endSection();
			} while (!firstOnly);
		}
	}

	public ConnectionManager getInterEdgeWriter() {
		return interEdgeWriter;
	}

	public void setInterEdgeWriter(ConnectionManager interEdgeWriter) {
		this.interEdgeWriter = interEdgeWriter;
	}

	public List getChildren() {
		return children;
	}

	/**
	 * Builds a colon-separated id path from the node's group up to (not including) the given root group.
	 */
	public String getIdPath(BatchAdapter rootGroup, GraphNode graphNode, Deduper hierarchy) {
		boolean firstOnly = LayoutFlags.firstOnly;
		BatchAdapter group = graphNode.getGroup();
		String idPath = Integer.toString(graphNode.getId());
		String result;
		// Each step puts the current group's node id in front and climbs to the parent group. For
		// example, node 7 in a group with node id 3, whose parent is rootGroup, gives "3:7". A
		// node whose group is already rootGroup gives just "7".
		while (group != rootGroup) {
			GraphNode groupNode = hierarchy.getNode(group);
			result = groupNode.getId() + ":" + idPath;
			// With firstOnly set, only the innermost group's id is put in front.
			if (firstOnly) {
				return result;
			}
			idPath = result;
			group = hierarchy.getParent(group);
			if (firstOnly) {
				break;
			}
		}
		result = idPath;
		return result;
	}

	public ConnectionManager getItemWriter() {
		return itemWriter;
	}

	public void setItemWriter(ConnectionManager itemWriter) {
		this.itemWriter = itemWriter;
	}
}
