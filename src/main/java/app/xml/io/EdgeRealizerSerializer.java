package app.xml.io;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.DomUtil;
import app.xml.GraphMLNamespaces;
import app.xml.ParseContext;
import app.xml.parse.ParseException;
import graph.geom.Point;
import graph.view.EdgeRealizer;

/**
 * Base of the serializers of edge realizers: writes the path of a realizer as a Path element, its
 * end points as attributes and its bends as Point children, and reads it back.
 */
public abstract class EdgeRealizerSerializer {
    public abstract String getName();

    public abstract String getNamespace();

    public abstract Class getRealizerClass();

    /**
     * Reads the path from the Path child: an end point that is left out keeps its value; the bends
     * read replace those the realizer had.
     */
    public void parse(EdgeRealizer realizer, Node node, ParseContext context) throws ParseException {
        Node path = DomUtil.findChild(node, "Path", GraphMLNamespaces.GRAPHML_NS);
        // With no Path child the realizer is left untouched, bends included.
        if (path == null) {
            return;
        }
        Element element = (Element) path;
        // The current end points are read first so a missing sx, sy, tx or ty keeps the old
        // coordinate: sx=5 alone on source (1,2) gives (5,2).
        Point source = realizer.getSourcePoint();
        Point target = realizer.getTargetPoint();
        realizer.setSourcePoint(new Point(read(element, "sx", source.getX()), read(element, "sy", source.getY())));
        realizer.setTargetPoint(new Point(read(element, "tx", target.getX()), read(element, "ty", target.getY())));
        // Cleared only once a Path is found, so old bends survive a node without one.
        realizer.clearPoints();
        NodeList children = path.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Point is matched by local name only, in any namespace; other children are skipped.
            if (child.getNodeType() == Node.ELEMENT_NODE && "Point".equals(child.getLocalName())) {
                // A bend missing x or y gets 0 for it.
                realizer.addPoint(read((Element) child, "x", 0), read((Element) child, "y", 0));
            }
        }
    }

    private static double read(Element element, String name, double value) {
        // Non-numeric text throws NumberFormatException rather than falling back to the default.
        return element.hasAttribute(name) ? Double.parseDouble(element.getAttribute(name)) : value;
    }

    public void write(EdgeRealizer realizer, XmlWriter writer, WriteContext context) throws WriteException {
        writer.writeStartElement("Path", GraphMLNamespaces.GRAPHML_NS)
                .writeNumberAttribute("sx", realizer.getSourcePoint().getX())
                .writeNumberAttribute("sy", realizer.getSourcePoint().getY())
                .writeNumberAttribute("tx", realizer.getTargetPoint().getX())
                .writeNumberAttribute("ty", realizer.getTargetPoint().getY());
        // Bends are written in index order, the order parse adds them back in.
        for (int i = 0; i < realizer.pointCount(); i++) {
            writer.writeStartElement("Point", GraphMLNamespaces.GRAPHML_NS)
                    .writeNumberAttribute("x", realizer.getPoint(i).getX())
                    .writeNumberAttribute("y", realizer.getPoint(i).getY())
                    .writeEndElement();
        }
        writer.writeEndElement();
    }

    /**
     * Whether realizers that no serializer knows are skipped; none are by default.
     */
    public boolean isIgnoringUnknownRealizers(WriteContext context) {
        return false;
    }

    public EdgeRealizer createRealizerInstance(Node node, ParseContext context) throws ParseException {
        return new EdgeRealizer();
    }
}
