package xml.graphml;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.output.WriteException;
import app.xml.GraphMLNamespaces;
import xml.XmlWriter;

/**
 * Writes a DOM node out as it stands: an element with its attributes and its children, each child
 * through write again, and text as text. A graph context that is disabled leaves Table children
 * out.
 */
public class BaseWriter {
    public void write(Context context, Node node, XmlWriter.Writer writer) throws WriteException {
        app.output.XmlWriter output = writer.getOutput();
        // Text and CDATA both go out as plain text, then return at the element check below.
        if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
            output.writeText(node.getNodeValue());
        }
        // Comments, processing instructions and other non-element nodes write nothing more.
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        output.writeStartElement(node.getNodeName(), node.getNamespaceURI());
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            output.writeAttribute(attribute.getNodeName(), attribute.getNamespaceURI(),
                    attribute.getNodeValue());
        }
        // Only a disabled GraphContext drops Table children; any other context writes them all.
        boolean tables = !(context instanceof GraphContext) || ((GraphContext) context).isEnabled();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // A child is left out only as a Table element in the GraphML namespace; a Table in
            // another namespace is still written.
            if (tables || !"Table".equals(child.getLocalName())
                    || !GraphMLNamespaces.GRAPHML_NS.equals(child.getNamespaceURI())) {
                write(context, child, writer);
            }
        }
        output.writeEndElement();
    }
}
