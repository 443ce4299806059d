/*
 * GIF image export backed by an ImageIO writer.
 */
package app.export.graphml;

import javax.imageio.ImageIO;

public class GifExport extends ImageWriterExport {

	public GifExport() {
		// Takes the first writer for the "gif" suffix; next() throws if none is registered.
		super(ImageIO.getImageWritersBySuffix("gif").next());
	}
}
