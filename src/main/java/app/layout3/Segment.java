package app.layout3;

import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * The selection of a tree over a connection manager.
 */
public class Segment extends DefaultTreeSelectionModel
{
	private final ConnectionManager manager;

	public Segment (ConnectionManager manager) {
		// The manager is fixed once the selection model is made.
		this.manager = manager;
	}

	public ConnectionManager getConnectionManager () {
		return manager;
	}
}
