package app.xml;

import java.awt.Insets;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.output.XmlWriter;

/**
 * Writes insets as an element with top, left, bottom and right attributes, and reads them back.
 */
public final class InsetsSerializer {
    private InsetsSerializer() {
    }

    public static void writeInsets(XmlWriter writer, String name, Insets insets) {
        // Written in top, left, bottom, right order, the order of the Insets constructor that
        // readInsets uses.
        writer.writeStartElement(name, GraphMLNamespaces.GRAPHML_NS)
                .writeAttribute("top", String.valueOf(insets.top))
                .writeAttribute("left", String.valueOf(insets.left))
                .writeAttribute("bottom", String.valueOf(insets.bottom))
                .writeAttribute("right", String.valueOf(insets.right))
                .writeEndElement();
    }

    /**
     * Reads the insets of the element; a side that is left out is 0.
     */
    public static Insets readInsets(Node node) {
        Element element = (Element) node;
        return new Insets(side(element, "top"), side(element, "left"), side(element, "bottom"),
                side(element, "right"));
    }

    private static int side(Element element, String name) {
        // A present but empty or non-numeric attribute throws NumberFormatException; only absence
        // gives 0.
        return element.hasAttribute(name) ? Integer.parseInt(element.getAttribute(name)) : 0;
    }
}
