/*
 * Export format that serializes the graph as GraphML by supplying a GraphMLSerialWriter to
 * ExportFormat.
 */
package app.export.graphml;

import graph.io.GraphMLSerialWriter;
import graph.io.SerialWriter;

public class GraphMLFormat extends ExportFormat {
	public static final String VALIDATION = "VALIDATION";

	public GraphMLFormat() {
		super("GraphMLInput", "[RW]", "GraphML Input");
		setMode((byte) 1);
	}

	@Override
	protected SerialWriter createWriter() {
		// A new writer is returned on each call, so none is shared.
		return new GraphMLSerialWriter();
	}
}
