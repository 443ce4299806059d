package app.xml.writer;

import java.awt.Insets;

import app.output.XmlWriter;
import app.xml.Block;
import app.xml.GraphMLNamespaces;
import app.xml.Segment;

/**
 * Writes one side of the insets of a segment as an Insets element: the leading side (top and left)
 * or the trailing side (bottom and right).
 */
class SideWriter {
    private final boolean leading;

    SideWriter(boolean leading) {
        this.leading = leading;
    }

    void write(KeywordTable table, Block block, Segment segment) {
        Insets insets = segment.getInsets();
        // Each call opens its own Insets element, so writing both sides gives two sibling
        // elements, not one.
        XmlWriter writer = block.getWriter().writeStartElement("Insets", GraphMLNamespaces.GRAPHML_NS);
        if (leading) {
            // Top goes with left, and bottom goes with right. Insets hold ints, so each value is
            // written as a whole number, such as "5".
            writer.writeAttribute("top", String.valueOf(insets.top))
                    .writeAttribute("left", String.valueOf(insets.left));
        } else {
            writer.writeAttribute("bottom", String.valueOf(insets.bottom))
                    .writeAttribute("right", String.valueOf(insets.right));
        }
        writer.writeEndElement();
    }
}
