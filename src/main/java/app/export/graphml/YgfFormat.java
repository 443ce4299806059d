/*
 * Export format that serializes the graph in YGF by supplying a YgfSerialWriter to ExportFormat.
 */
package app.export.graphml;

import graph.io.SerialWriter;
import graph.io.YgfSerialWriter;

public class YgfFormat extends ExportFormat {
	public YgfFormat() {
		super("YGFInput", "[RW]", "YGF Import");
		setMode((byte) 1);
	}

	@Override
	protected SerialWriter createWriter() {
		// A new writer is returned on each call, so none is shared.
		return new YgfSerialWriter();
	}
}
