/*
 * Wraps another tree cell renderer and swaps in a configurable label, "Root" by default, for any
 * BatchAdapter value before delegating; every other value reaches the delegate unchanged.
 */
package app.layout3;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import app.widgets.BatchAdapter;

public class RootTreeCellRenderer implements TreeCellRenderer
{
	private TreeCellRenderer delegate;
	private Object rootLabel;

	public RootTreeCellRenderer()
	{
		// Falls back to Swing's standard tree cell renderer when none is given.
		this(new DefaultTreeCellRenderer());
	}

	public RootTreeCellRenderer(TreeCellRenderer r)
	{
		this.delegate = r;
		this.rootLabel = "Root";
	}

	public Object getRootLabel()
	{
		return rootLabel;
	}

	public void setRootLabel(Object rootLabel)
	{
		this.rootLabel = rootLabel;
	}

	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean selected,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus)
	{
		// the root adapter is shown by its label
		if(value instanceof BatchAdapter)
			value = rootLabel;
		// A null value is not a BatchAdapter, so it passes through as is; only the value is
		// replaced, and all the other flags go to the delegate untouched.
		return delegate.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);
	}
}
