package app.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.parse.ParseException;
import graph.view.NodeRealizer;

/**
 * Base of the serializers of node realizers: writes the box of a realizer as a Geometry element
 * and reads it back. It is also the base of the adapters of data elements: enabled, an adapter
 * finds the value in a data element and hands it on with the element.
 */
public abstract class BatchAdapter {
    /**
     * Null when the adapter is built with the no-argument constructor.
     */
    private AdapterKinds kind;
    /**
     * Starts true, so a new adapter reads data until it is disabled.
     */
    private boolean enabled = true;

    protected BatchAdapter() {
    }

    protected BatchAdapter(AdapterKinds kind) {
        this.kind = kind;
    }

    /**
     * Reads the realizer from the element: the attributes of its Geometry child set the box; an
     * attribute that is left out keeps its value.
     */
    public void parse(NodeRealizer realizer, Node node, ParseContext context)
            throws ParseException {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Only element children named Geometry in the GraphML namespace count; getLocalName is
            // null for nodes built without namespaces, so those never match.
            if (child.getNodeType() == Node.ELEMENT_NODE && "Geometry".equals(child.getLocalName())
                    && GraphMLNamespaces.GRAPHML_NS.equals(child.getNamespaceURI())) {
                Element geometry = (Element) child;
                // Every matching Geometry child is applied in turn, so where there are several,
                // the last one wins for each attribute it gives.
                realizer.setLocation(read(geometry, "x", realizer.getX()),
                        read(geometry, "y", realizer.getY()));
                realizer.setSize(read(geometry, "width", realizer.getWidth()),
                        read(geometry, "height", realizer.getHeight()));
            }
        }
    }

    private static double read(Element element, String name, double value) {
        // An attribute that is present but not numeric throws NumberFormatException rather than
        // ParseException.
        return element.hasAttribute(name) ? Double.parseDouble(element.getAttribute(name)) : value;
    }

    public void write(NodeRealizer realizer, XmlWriter writer, WriteContext context)
            throws WriteException {
        // Always writes all four numbers, so parse finds every attribute present when it reads the
        // element back.
        writer.writeStartElement("Geometry", GraphMLNamespaces.GRAPHML_NS)
                .writeNumberAttribute("x", realizer.getX())
                .writeNumberAttribute("y", realizer.getY())
                .writeNumberAttribute("width", realizer.getWidth())
                .writeNumberAttribute("height", realizer.getHeight())
                .writeEndElement();
    }

    public NodeRealizer createRealizerInstance(Node node, ParseContext context)
            throws ParseException {
        // Returns a plain realizer, and neither the node nor the context is read.
        return new NodeRealizer();
    }

    public AdapterKinds getKind() {
        return kind;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Does nothing at this level.
     */
    public void initialize(XmlBase context) {
    }

    /**
     * Reads the data element: the value found in it is handed on with the element; a disabled
     * adapter reads nothing.
     */
    public void handle(XmlBase context, Node node) throws AdapterException {
        if (enabled) {
            // By default findChildElement returns null and processPair does nothing, so handling
            // has an effect only when a subclass overrides them.
            processPair(context, node, findChildElement(context, node));
        }
    }

    protected Object findChildElement(XmlBase context, Node node) throws AdapterException {
        // Returns null at this level, and processPair then receives null as the value.
        return null;
    }

    protected void processPair(XmlBase context, Object node, Object value) {
    }
}
