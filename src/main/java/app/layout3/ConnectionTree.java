/*
 * Swing tree over a ConnectionManager that uses a ConnectionTreeModel by default, a manager-backed
 * selection model and a custom renderer. Editing is enabled only when the manager's batch adapter
 * is a Record.
 */
package app.layout3;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

import core.record.Record;

public class ConnectionTree
extends JTree
{
	public ConnectionTree (ConnectionManager manager)
	{
		this(manager, new ConnectionTreeModel(manager));
	}

	public ConnectionTree (ConnectionManager manager, TreeModel tm)
	{
		super(tm);

		setLargeModel(true);
		setSelectionModel(new app.layout3.Segment(manager));

		// cell renderer
		setCellRenderer(new app.layout3.ConnectionCellRenderer());

		// cell editor
		if (manager.getBatchAdapter() instanceof Record)
		{
			// Any other adapter leaves the tree read-only, since JTree is not editable by default.
			setEditable(true);
			setCellEditor(
				new DefaultTreeCellEditor(this, new DefaultTreeCellRenderer())
			);
		}

		setLargeModel(true);
	}
}
