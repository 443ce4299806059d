/*
 * Exports as BMP through the first ImageIO writer registered for the bmp suffix.
 */
package app.export.graphml;

import javax.imageio.ImageIO;

public class BmpFormat extends ImageWriterFormat {
	public BmpFormat() {
		// Iterator.next throws NoSuchElementException when no bmp writer is registered.
		super(ImageIO.getImageWritersBySuffix("bmp").next());
	}
}
