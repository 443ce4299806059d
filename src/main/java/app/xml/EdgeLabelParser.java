/*
 * Turns an XML element named EdgeLabel, in one specific namespace, into an EdgeLabel during
 * deserialization. handleDeserialization filters the node, createLabel obtains the label, and
 * parseLabel fills it in. The label is attached to the current edge's view when the context
 * supplies one and is standalone otherwise. Call order matters: createLabel runs before parsing,
 * so the offset step can reach the label's edge view, and the model is set before getModel is read
 * for that step.
 */
package app.xml;

import app.io.DeserializationEvent;
import app.io.DeserializationHandler;
import app.xml.ParseContext;
import app.xml.parse.ParseException;

import constants.LabelValueMaps;

import java.awt.geom.Point2D;
import java.util.Map;

import graph.base.Edge;
import graph.base.Graph;
import graph.view.EdgeLabel;
import graph.view.EdgeView;
import graph.view.ViewGraph;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class EdgeLabelParser
        implements DeserializationHandler
{

    /**
     * These shared tables map attribute text to a Byte code; text with no Byte entry makes the
     * matching attribute a no-op, leaving the label's value unchanged.
     */
    static final Map MODEL_POSITIONS = LabelValueMaps.MODEL_POSITIONS;
    static final Map MODEL_NAMES = LabelValueMaps.MODEL_NAMES;
    static final Map PREFERRED_PLACEMENTS = LabelValueMaps.PREFERRED_PLACEMENTS;

    protected void parseLabel(ParseContext context,
            Node node,
            EdgeLabel label)
            throws ParseException {
        // Common label attributes are applied first, then the edge-specific ones.
        LabelAttributeParser.parseCommonAttributes(node,
                context,
                label);
        parseEdgeLabelAttributes(context,
                node,
                label);
    }

    protected void parseEdgeLabelAttributes(ParseContext context,
            Node node,
            EdgeLabel label) {
        NamedNodeMap attributes = node.getAttributes();
        Node modelNameAttr = attributes.getNamedItem("modelName");
        if (modelNameAttr != null) {
            // An unknown model name yields null, which fails the instanceof test, so the label
            // keeps its current model.
            Object value = MODEL_NAMES.get(modelNameAttr.getNodeValue());
            if (value instanceof Byte) {
                label.setModel(((Byte) value)
                        .byteValue());
            }
        }
        Node distanceAttr = attributes.getNamedItem("distance");
        if (distanceAttr != null) {
            // Non-numeric text makes Double.parseDouble throw NumberFormatException, which is not
            // caught here.
            label.setDistance(Double.parseDouble(distanceAttr.getNodeValue()));
        }
        Node ratioAttr = attributes.getNamedItem("ratio");
        if (ratioAttr != null) {
            label.setRatio(Double.parseDouble(ratioAttr.getNodeValue()));
        }
        Node positionAttr = attributes.getNamedItem("modelPosition");
        if (positionAttr != null) {
            Object value = MODEL_POSITIONS.get(positionAttr.getNodeValue());
            if (value instanceof Byte) {
                label.setPosition(((Byte) value)
                        .byteValue());
            }
        }
        Node placementAttr = attributes.getNamedItem("preferredPlacement");
        if (placementAttr != null) {
            Object value = PREFERRED_PLACEMENTS.get(placementAttr.getNodeValue());
            if (value instanceof Byte) {
                label.setPreferredPlacement(((Byte) value)
                        .byteValue());
            }
        }
        // For models 5 and 6 the x/y attributes are offsets from the edge's source intersection
        if (label.getModel()
                == 6
                || label.getModel()
                == 5) {
            Node xAttr = attributes.getNamedItem("x");
            Node yAttr = attributes.getNamedItem("y");
            // Both coordinates are required; if either is absent, no model parameter is set.
            if (xAttr != null && yAttr != null) {
                EdgeView edgeView = label.getEdgeView();
                // Without an edge view there is no source intersection, so the offsets are
                // dropped.
                if (edgeView
                        != null) {
                    Point2D sourceIntersection = edgeView.getSourceIntersection();
                    // Offsets become absolute coordinates: a source intersection of (10, 20) with
                    // x="5" and y="-3" gives (15, 17).
                    Object parameter = label.createModelParameter(sourceIntersection.getX()
                            + Double.parseDouble(xAttr.getNodeValue()),
                            sourceIntersection.getY() + Double.parseDouble(yAttr.getNodeValue()));
                    // A null parameter leaves the label's existing model parameter in place.
                    if (parameter != null) {
                        label.setModelParameter(parameter);
                    }
                }
            }
        }
    }

    protected EdgeLabel createLabel(ParseContext context,
            Node node) {
        Object current = context.getCurrentElement();
        Graph graph = context.getGraph();
        if (current instanceof Edge
                && graph instanceof ViewGraph) {
            // The edge view is read from a context property set earlier while parsing the
            // enclosing edge.
            Object view = context.getProperty(ParserKeys.EDGE_VIEW);
            if (view instanceof EdgeView) {
                EdgeView edgeView = (EdgeView) view;
                EdgeLabel label = edgeView.createEdgeLabel();
                if (label
                        != null) {
                    // The label is registered with the view only when the view actually produced
                    // one.
                    edgeView.addLabel(label);
                }
                return label;
            }
        }
        // Fallback when the current element is not an Edge, the graph is not a ViewGraph, or no
        // edge view is stored: the label belongs to no view.
        return new EdgeLabel();
    }

    public void handleDeserialization(DeserializationEvent event)
            throws ParseException {
        Node node = event.getXmlNode();
        // Other nodes, names or namespaces leave the event without a result.
        if (node.getNodeType() == Node.ELEMENT_NODE && "EdgeLabel".equals(node.getLocalName())
                && "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
            EdgeLabel label = createLabel(event.getContext(),
                    node);
            parseLabel(event.getContext(),
                    node,
                    label);
            // The filled label is passed back to the caller through the event.
            event.setResult(label);
        }
    }
}
