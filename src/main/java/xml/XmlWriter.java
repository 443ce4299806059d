package xml;

import org.w3c.dom.Node;

import app.xml.DomUtil;
import app.xml.TypedMap;

/**
 * The scopes in which DOM nodes are written out through an XML writer: a writer, and elements
 * nested in it that hold helpers registered for their part.
 */
public final class XmlWriter {
    private XmlWriter() {
    }

    /**
     * Where nodes are written: the XML writer underneath.
     */
    public static class Writer {
        private final app.output.XmlWriter output;

        public Writer(app.output.XmlWriter output) {
            this.output = output;
        }

        public app.output.XmlWriter getOutput() {
            return output;
        }
    }

    /**
     * A scope nested in a writer; it writes where its writer does.
     */
    public static class Element extends Writer {
        /**
         * Each scope has its own map; nothing registered in the parent carries over.
         */
        private final TypedMap registered = new TypedMap();

        public Element(Writer parent) {
            // Takes the parent's output, so every nested scope writes into the one writer at the
            // root.
            super(parent.getOutput());
        }

        public void register(Class type, Object value) {
            registered.put(type, value);
        }
    }

    public static final class Nodes {
        private Nodes() {
        }

        public static Node findChild(Node node, String localName, String namespaceURI) {
            return DomUtil.findChild(node, localName, namespaceURI);
        }
    }
}
