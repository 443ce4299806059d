/*
 * File format whose handlers are GmlIOHandler instances.
 */
package app.export.graphml;

import graph.io.GmlIOHandler;
import graph.io.IOHandler;

public class GmlOutput extends FileFormat {
	
	public GmlOutput() {
		super("GMLOutput", "ExampleVendor", "XGML IO");
		setMode((byte) 0);
		setFlag(false);
	}
	
	protected IOHandler newInstance() {
		// Returns a new handler on each call, so no handler is shared between uses.
		return new GmlIOHandler();
	}
}
