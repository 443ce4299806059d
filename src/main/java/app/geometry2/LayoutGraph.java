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
	private ConnectionManager label;
	private ConnectionManager edgeType;
	private List children;

	public LayoutGraph(LayoutGraph parent) {
		this(null, null, parent);
	}

	public LayoutGraph(ConnectionManager label, ConnectionManager edgeType, LayoutGraph parent) {
		this.parentNode = parent;
		this.label = label;
		this.edgeType = edgeType;
		children = new ArrayList(20);
	}

	/**
	 * When LayoutFlags.firstOnly is set, at most one "interedge" section is written, because the
	 * do-while exits after the first pass.
	 */
	public void build(Object item, GraphWriter writer) throws IOException {
		boolean bb = LayoutFlags.firstOnly;
		children.clear();

		// The "hierarchic" attribute is written before the label output, so it always comes first
		// for items that Deduper has seen.
		if (Deduper.lookup((GraphItem) item) != null) {
			writer.writeAttribute("hierarchic", 1);
		}
		if (label != null) {
			label.build(item, writer);
		}
		if (edgeType != null) {
			Iterator iterator = children.iterator();
			// Each connection is wrapped in its own "interedge" section, and the loop returns as
			// soon as the iterator is empty.
			do {
				if (!iterator.hasNext()) {
					return;
				}
				writer.beginSection("interedge");
				Connection connection = (Connection) iterator.next();
				edgeType.build(connection, writer);
				writer.endSection();
			} while (!bb);
		}
	}

	public ConnectionManager getParentNode() {
		return edgeType;
	}

	public void setParentNode(ConnectionManager edgeType) {
		this.edgeType = edgeType;
	}

	public List getChildren() {
		return children;
	}

	/**
	 * Builds a colon-separated id path from the node's group up to (not including) the given root group.
	 */
	public String getLabel(BatchAdapter oBatchAdapter, GraphNode pkey, Deduper leftId) {
		// For example, node id 7 in a group whose node id is 3, directly under the root, gives
		// "3:7". With firstOnly set, only the nearest group prefix is added.
		boolean bb = LayoutFlags.firstOnly;
		BatchAdapter group = pkey.getGroup();
		String label = Integer.toString(pkey.getId());
		String result;
		while (group != oBatchAdapter) {
			GraphNode groupNode = leftId.getNode(group);
			result = groupNode.getId() + ":" + label;
			if (bb) {
				return result;
			}
			label = result;
			group = leftId.getParent(group);
			if (bb) {
				break;
			}
		}
		result = label;
		return result;
	}

	public ConnectionManager getRecord() {
		return label;
	}

	public void setRecord(ConnectionManager label) {
		this.label = label;
	}
}
