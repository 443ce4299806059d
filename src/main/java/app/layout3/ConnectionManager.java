package app.layout3;

import java.util.ArrayList;
import java.util.List;

import core.batch.BatchAdapter;

/**
 * Keeps the connections made over one batch adapter, in the order they were added. In a tree it
 * stands as the root.
 */
public class ConnectionManager implements app.widgets.BatchAdapter {
	private final BatchAdapter batchAdapter;
	private final List<Object> connections = new ArrayList<>();

	public ConnectionManager (BatchAdapter batchAdapter) {
		this.batchAdapter = batchAdapter;
	}

	public BatchAdapter getBatchAdapter () {
		return batchAdapter;
	}

	public void addConnection (Object connection) {
		connections.add(connection);
	}

	public List<Object> getConnections () {
		return connections;
	}
}
