package app.xml.input;

import app.xml.Port;
import app.xml.parse.Creator;
import app.xml.parse.Deduper;
import app.xml.parse.PropertyMap;
import graph.base.Edge;
import graph.base.Record;
import graph.layout.NodeLayout;
import graph.view.EdgeRealizer;
import graph.view.GraphView;
import graph.view.NodeRealizer;

public class NodeCreator implements Creator {

    /**
     * Tries a supplied realizer first, then a stored layout, then a plain node; the first one
     * present wins unless fallThrough is set.
     */
    public Record create(Deduper resolver) {
        // when set, each branch goes on to the next instead of returning its node
        boolean fallThrough = Flags.fallThrough;
        GraphView graph = (GraphView) resolver.getGraph();
        PropertyMap properties = (PropertyMap) resolver.lookup(PropertyMap.class);
        NodeRealizer realizer = (NodeRealizer) properties.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
        Record graphElement;
        if (realizer != null) {
            graphElement = graph.createRealizedNode(realizer);
            if (!fallThrough) return graphElement;
        }
        NodeLayout layout = (NodeLayout) properties.get("y.io.graphml.input.CreationPropertyKeys.NODE_LAYOUT");
        if (layout != null) {
            graphElement = graph.createNodeAt(layout.getX(), layout.getY());
            // createNodeAt takes only a position, so the layout's width and height are set
            // separately.
            graph.setSize(graphElement, layout.getWidth(), layout.getHeight());
            if (!fallThrough) return graphElement;
        }
        graphElement = graph.createNode();
        return graphElement;
    }

    public Edge create(Deduper resolver, Record source, Port sourcePort, Record target, Port targetPort) {
        GraphView graph = (GraphView) resolver.getGraph();
        EdgeRealizer realizer = (EdgeRealizer) ((PropertyMap) resolver.lookup(PropertyMap.class))
                .get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
        // Both ports are ignored; only the two nodes and an optional realizer shape the edge.
        return realizer != null
                ? graph.createEdge(source, target, realizer)
                : graph.createEdge(source, target);
    }

    /**
     * Always returns null, so no ports are created.
     */
    public Port create(Deduper resolver, Record node) {
        return null;
    }

}
