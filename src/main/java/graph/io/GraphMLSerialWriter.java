/*
 * Parses a GraphML stream with a namespace-aware DOM parser and builds nodes and edges in the
 * given view graph. The key elements are first mapped from id to their type attribute, so data
 * elements can then be picked by type. All nodes of the first graph element are created before any
 * of its edges, since each edge finds its ends by node id in a map filled during the node pass.
 * For each element, its realizer goes into a new creation context that is registered on one shared
 * parse context before the node creator is called.
 */
package graph.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.graphml.NodeLabelParser;
import app.io.DeserializationEvent;
import app.parser.XmlParseException;
import app.xml.EdgeLabelParser;
import app.xml.ElementEvent;
import app.xml.GraphMLConstants;
import app.xml.GraphMLNamespaces;
import app.xml.ParseContext;
import app.xml.ParserKeys;
import app.xml.adapter.BatchAdapter;
import app.xml.input.NodeCreator;
import app.xml.io.FallbackEdgeRealizerSerializer;
import app.xml.parse.CreationContext;
import graph.base.Edge;
import graph.view.EdgeRealizer;
import graph.view.LabelView;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;

/**
 * Reads GraphML: the nodes and edges of its first graph, a node's box and labels from its
 * nodegraphics data and an edge's path and labels from its edgegraphics data. The nodes and edges
 * are made by the node creator.
 */
public class GraphMLSerialWriter implements SerialWriter {
    /**
     * Shared by every read; the anonymous subclass adds no members of its own.
     */
    private static final app.xml.BatchAdapter GEOMETRY = new app.xml.BatchAdapter() {
    };

    public void read(ViewGraph graph, InputStream in) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness getLocalName returns null, and every name check below
            // would fail.
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (SAXException | ParserConfigurationException e) {
            // Parser failures surface as IOException, the only checked exception that read
            // declares.
            throw new IOException(e.getMessage(), e);
        }
        if (!GraphMLConstants.GRAPHML.equals(root.getLocalName())) {
            throw new IOException("Not a GraphML document: " + root.getLocalName());
        }
        Map<String, String> types = new HashMap<>();
        // A key without the type attribute maps to an empty value that matches none of the type
        // names looked up later.
        for (Element key : children(root, GraphMLConstants.KEY)) {
            types.put(key.getAttribute(GraphMLConstants.ID), key.getAttribute(GraphMLNamespaces.YFILES_PREFIX + ".type"));
        }
        List<Element> graphs = children(root, GraphMLConstants.GRAPH);
        // With no graph element, the view graph is left unchanged.
        if (graphs.isEmpty()) {
            return;
        }
        ParseContext context = new ParseContext(graph);
        NodeCreator creator = new NodeCreator();
        NodeLabelParser nodeLabels = new NodeLabelParser();
        FallbackEdgeRealizerSerializer paths = FallbackEdgeRealizerSerializer.getInstance();
        Map<String, graph.base.Node> nodes = new HashMap<>();
        // Only the direct children of the first graph element are read; any further graph elements
        // are ignored.
        for (Element element : children(graphs.get(0), GraphMLConstants.NODE)) {
            // Each node gets its own realizer from the default's createCopy, and the realizer is
            // filled before the node is made.
            NodeRealizer realizer = graph.getDefaultNodeRealizer().createCopy();
            for (Element data : data(element, types, "nodegraphics")) {
                GEOMETRY.parse(realizer, data, context);
                for (Element label : children(data, "NodeLabel")) {
                    ElementEvent event = new ElementEvent(this, context, label);
                    try {
                        // A label parse error ends the whole read as an IOException; nodes created
                        // before it stay in the graph.
                        nodeLabels.parseNodeLabel(event);
                    } catch (XmlParseException e) {
                        throw new IOException(e.getMessage(), e);
                    }
                    for (LabelView view : event.getLabels()) {
                        realizer.addLabel(view);
                    }
                }
            }
            // The context is registered before createNode so that the creator can find this node's
            // realizer.
            CreationContext creation = new CreationContext(List.of(graph));
            creation.setProperty(BatchAdapter.REALIZER, realizer);
            context.register(CreationContext.class, creation);
            // If an id repeats, the map keeps only the later node, and edges then attach to that
            // node.
            nodes.put(element.getAttribute(GraphMLConstants.ID), creator.createNode(context));
        }
        EdgeLabelParser labels = new EdgeLabelParser();
        for (Element element : children(graphs.get(0), GraphMLConstants.EDGE)) {
            graph.base.Node source = nodes.get(element.getAttribute(GraphMLConstants.SOURCE));
            graph.base.Node target = nodes.get(element.getAttribute(GraphMLConstants.TARGET));
            // An edge naming an id not seen in the node pass stops the read, and earlier nodes and
            // edges remain.
            if (source == null || target == null) {
                throw new IOException("Edge between unknown nodes "
                        + element.getAttribute(GraphMLConstants.SOURCE) + " and "
                        + element.getAttribute(GraphMLConstants.TARGET));
            }
            EdgeRealizer realizer = paths.createRealizerInstance(element, context);
            for (Element data : data(element, types, "edgegraphics")) {
                paths.parse(realizer, data, context);
            }
            CreationContext creation = new CreationContext(List.of(graph));
            creation.setProperty(BatchAdapter.REALIZER, realizer);
            context.register(CreationContext.class, creation);
            Edge edge = creator.createEdge(context, source, null, target, null);
            // Edge labels, unlike node labels, are handled after the edge exists, once the context
            // holds the edge and its view.
            context.setCurrentElement(edge);
            context.setProperty(ParserKeys.EDGE_VIEW, graph.getEdgeView(edge));
            for (Element data : data(element, types, "edgegraphics")) {
                for (Element label : children(data, "EdgeLabel")) {
                    labels.handleDeserialization(new DeserializationEvent(label, context));
                }
            }
        }
    }

    /**
     * Keeps the data children whose key attribute names a declared key of the given type; an
     * undeclared key gives null and is skipped.
     */
    private static List<Element> data(Element element, Map<String, String> types, String type) {
        List<Element> result = new ArrayList<>();
        for (Element data : children(element, GraphMLConstants.DATA)) {
            if (type.equals(types.get(data.getAttribute(GraphMLConstants.KEY)))) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Matches direct element children by local name only, so any namespace or prefix is accepted;
     * text and comment nodes are skipped.
     */
    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        NodeList list = parent.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node child = list.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getLocalName())) {
                result.add((Element) child);
            }
        }
        return result;
    }
}
