/*
 * File format whose handlers are ZipGraphMLIOHandler instances; unlike GmlOutput, it sets the mode
 * but not the flag.
 */
package app.export.graphml;

import graph.io.IOHandler;
import graph.io.ZipGraphMLIOHandler;

public class ZipGraphMLOutput extends FileFormat {

	public ZipGraphMLOutput() {
		super("ZipGraphMLOutput", "[RW]", "Compressed GraphML Export");
		setMode((byte) 0);
	}

	protected IOHandler newInstance() {
		// Returns a new handler on each call.
		return new ZipGraphMLIOHandler();
	}
}
