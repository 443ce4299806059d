package xml.yfiles;

import app.output.WriteContext;
import app.output.XmlWriter;
import diagram.label.NodeLabel;

/**
 * Writes what every label element holds beside its model: whether it is visible.
 */
final class LabelAttributeWriter {
    private LabelAttributeWriter() {
    }

    static void writeAttributes(XmlWriter writer, NodeLabel label, WriteContext context) {
        // The context is not read; visibility is the only attribute written.
        writer.writeAttribute("visible", label.isVisible());
    }
}
