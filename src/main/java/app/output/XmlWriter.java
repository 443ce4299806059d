package app.output;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes XML into a DOM document: elements open and close in order, attributes go to the open
 * element, text and comments are appended to it. Each call returns the writer, so calls chain.
 */
public class XmlWriter {
    private final Document document;
    private Node current;

    public XmlWriter() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Needed so createElementNS and setAttributeNS keep the namespace apart from the local
            // name.
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // Turns the checked configuration error into an unchecked one, so the constructor
            // declares no throws.
            throw new IllegalStateException(e);
        }
        // Writing starts at the document itself, so the first element becomes its root.
        current = document;
    }

    public Document getDocument() {
        return document;
    }

    public XmlWriter writeStartElement(String localName, String namespaceURI) {
        Element element = document.createElementNS(namespaceURI, localName);
        // A document takes only one element child; a second top-level element throws DOMException.
        current.appendChild(element);
        // The new element becomes the open one; later attributes, text and children go into it.
        current = element;
        return this;
    }

    public XmlWriter writeEndElement() {
        // More end calls than starts leave no open node, and the next write throws
        // NullPointerException.
        current = current.getParentNode();
        return this;
    }

    /**
     * Valid only while an element is open; on the document itself the cast throws
     * ClassCastException.
     */
    public XmlWriter writeAttribute(String name, String value) {
        ((Element) current).setAttribute(name, value);
        return this;
    }

    public XmlWriter writeAttribute(String name, boolean value) {
        return writeAttribute(name, String.valueOf(value));
    }

    public XmlWriter writeAttribute(String name, double value) {
        // String.valueOf gives Java's form, for example 2.0 for two and 1.0E10 for ten billion.
        return writeAttribute(name, String.valueOf(value));
    }

    public XmlWriter writeNumberAttribute(String name, double value) {
        return writeAttribute(name, value);
    }

    public XmlWriter writeText(String text) {
        current.appendChild(document.createTextNode(text));
        return this;
    }

    public XmlWriter writeComment(String text) {
        current.appendChild(document.createComment(text));
        return this;
    }

    /**
     * Writes a value into the open element: a DOM node is copied in whole, anything else is
     * written as its text; null writes nothing.
     */
    public XmlWriter writeObject(Object value) {
        if (value instanceof Node) {
            // importNode copies the node and its whole subtree into this document; the given node
            // stays unchanged.
            current.appendChild(document.importNode((Node) value, true));
        } else if (value != null) {
            // Other values go out as their String.valueOf text, escaped when saved.
            writeText(String.valueOf(value));
        }
        return this;
    }

    public XmlWriter writeCharacters(Object value) {
        return writeObject(value);
    }

    /**
     * Writes an attribute in the namespace; a null namespace stands for none.
     */
    public XmlWriter writeAttribute(String name, String namespaceURI, String value) {
        ((Element) current).setAttributeNS(namespaceURI, name, value);
        return this;
    }

    public XmlWriter write(String text) {
        return writeText(text);
    }

    /**
     * Opens an element whose attributes follow; build closes it.
     */
    public ElementBuilder element(String localName, String namespaceURI) {
        // The element stays open while the builder adds attributes to it.
        writeStartElement(localName, namespaceURI);
        return new ElementBuilder();
    }

    public final class ElementBuilder {
        private ElementBuilder() {
        }

        public ElementBuilder attribute(String name, String value) {
            writeAttribute(name, value);
            return this;
        }

        public XmlWriter build() {
            // Closes whatever is open now; a child opened meanwhile and left open is closed
            // instead.
            return writeEndElement();
        }
    }

    /**
     * Writes the document to the stream as UTF-8; the stream is left open.
     */
    public void save(java.io.OutputStream out) throws java.io.IOException {
        try {
            javax.xml.transform.Transformer transformer =
                    javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            // The declared encoding and the bytes written are both UTF-8.
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
            // Adds line breaks; the indent width is left to the transformer.
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
            transformer.transform(new javax.xml.transform.dom.DOMSource(document),
                    new javax.xml.transform.stream.StreamResult(out));
        } catch (javax.xml.transform.TransformerException e) {
            // Wrapped so callers handle one IOException type; the original stays as the cause.
            throw new java.io.IOException(e.getMessage(), e);
        }
    }
}
