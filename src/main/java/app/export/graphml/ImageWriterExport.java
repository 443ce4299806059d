/*
 * An image output module that adds nothing to ImageWriterFormat.
 */
package app.export.graphml;

import javax.imageio.ImageWriter;

public class ImageWriterExport extends ImageWriterFormat {
    public ImageWriterExport(ImageWriter writer) {
        super(writer);
    }
}
