/*
 * Exports as PNG through the first ImageIO writer registered for the png suffix.
 */
package app.export.graphml;

import javax.imageio.ImageIO;

public class PngFormat extends ImageWriterFormat {
	public PngFormat() {
		// Iterator.next throws NoSuchElementException when no png writer is registered.
		super(ImageIO.getImageWritersBySuffix("png").next());
	}
}
