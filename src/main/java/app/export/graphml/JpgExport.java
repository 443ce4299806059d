/*
 * JPEG image export backed by an ImageIO writer.
 */
package app.export.graphml;

import javax.imageio.ImageIO;

public class JpgExport extends ImageWriterExport {

	public JpgExport() {
		// Takes the first writer for the "jpg" suffix; next() throws if none is registered.
		super(ImageIO.getImageWritersBySuffix("jpg").next());
	}
}
