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

        /**
         * Returns the helper registered for the type in this scope or an enclosing one, or null.
         */
        public Object lookup(Class type) {
            return null;
        }
    }

    /**
     * A scope nested in a writer; it writes where its writer does.
     */
    public static class Element extends Writer {
        private final Writer parent;
        private final TypedMap registered = new TypedMap();

        public Element(Writer parent) {
            super(parent.getOutput());
            this.parent = parent;
        }

        public void register(Class type, Object value) {
            registered.put(type, value);
        }

        @Override
        public Object lookup(Class type) {
            return registered.contains(type) ? registered.get(type) : parent.lookup(type);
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
