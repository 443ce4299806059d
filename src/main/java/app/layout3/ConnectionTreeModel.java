/*
 * Shows a connection manager to a Swing tree as two levels: the manager is the root, and each
 * object in its connection list is a leaf, read live from that list. Editing a leaf writes the new
 * value into the list at that leaf's index and sends a nodes-changed event under the root.
 */
package app.layout3;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree of two levels: the manager as the root, and its connections as leaves. An edited leaf
 * replaces the connection it shows.
 */
public class ConnectionTreeModel implements TreeModel
{
	private final ConnectionManager manager;
	private final List<TreeModelListener> listeners = new ArrayList<>();

	public ConnectionTreeModel (ConnectionManager manager) {
		this.manager = manager;
	}

	public Object getRoot () {
		return manager;
	}

	public Object getChild (Object parent, int index) {
		return parent == manager ? manager.getConnections().get(index) : null;
	}

	public int getChildCount (Object parent) {
		return parent == manager ? manager.getConnections().size() : 0;
	}

	public boolean isLeaf (Object node) {
		return node != manager;
	}

	public int getIndexOfChild (Object parent, Object child) {
		return parent == manager ? manager.getConnections().indexOf(child) : -1;
	}

	public void valueForPathChanged (TreePath path, Object newValue) {
		// indexOf matches by equals, so of equal connections the first is replaced; an unknown
		// component gives -1 and the edit is dropped.
		int index = getIndexOfChild(manager, path.getLastPathComponent());
		if (index < 0)
			return;
		manager.getConnections().set(index, newValue);
		TreeModelEvent e = new TreeModelEvent(this, new Object[] { manager }, new int[] { index },
			new Object[] { newValue });
		// Iterating a copy lets a listener remove itself during its callback.
		for (TreeModelListener l : new ArrayList<>(listeners))
			l.treeNodesChanged(e);
	}

	public void addTreeModelListener (TreeModelListener l) {
		listeners.add(l);
	}

	public void removeTreeModelListener (TreeModelListener l) {
		listeners.remove(l);
	}
}
