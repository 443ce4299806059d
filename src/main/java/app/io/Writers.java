/*
 * Gathers the graph writers behind SerialWriter, an IOHandler: GmlWriter takes all its behaviour
 * from GmlIOHandler, GraphMlWriter writes XML and YgfWriter a binary stream. GraphMlWriter
 * registers two Graphics keys, declares them, then writes each node and then each edge as an
 * element with a data element holding that key's value. Graphics fetches a node's realizer or an
 * edge's view and writes the box and labels, or a rebuilt path and labels. YgfWriter writes counts
 * and records in a fixed order that a reader must follow field by field.
 */
package app.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.output.SerializationEvent;
import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.EdgeLabelModel;
import app.xml.GraphMLConstants;
import app.xml.GraphMLNamespaces;
import app.xml.KeyScope;
import app.xml.KeyType;
import app.xml.XmlException;
import app.xml.io.FallbackEdgeRealizerSerializer;
import app.xml.output.AbstractGraphMLWriter;
import app.xml.output.KeyRegistry;
import app.xml.output.XmlAttribute;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.Point;
import graph.io.GmlIOHandler;
import graph.io.IOHandler;
import graph.io.YgfSerialWriter;
import graph.view.EdgeRealizer;
import graph.view.EdgeView;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;
import xml.yfiles.NodeLabelSerializer;

/**
 * The graph writers of the output modules.
 */
public final class Writers {
    private Writers() {
    }

    public interface SerialWriter extends IOHandler {
    }

    public static class GmlWriter extends GmlIOHandler implements SerialWriter {
    }

    /**
     * Writes GraphML: a nodegraphics key holds each node's box and labels, an edgegraphics key each
     * edge's path and labels.
     */
    public static class GraphMlWriter implements SerialWriter {
        public void write(ViewGraph graph, OutputStream out) throws IOException {
            XmlWriter writer = new XmlWriter();
            WriteContext context = new WriteContext();
            context.setWriter(writer);
            KeyRegistry keys = new KeyRegistry();
            Graphics nodeGraphics = new Graphics(KeyScope.NODE, "nodegraphics", graph);
            Graphics edgeGraphics = new Graphics(KeyScope.EDGE, "edgegraphics", graph);
            // Both keys are registered before writeKeys, so their declarations come first in the
            // document and getId can return their ids inside writeData.
            nodeGraphics.register(keys);
            edgeGraphics.register(keys);

            String ns = GraphMLNamespaces.XMLNS_GRAPHML;
            // The root opened here is closed by the second writeEndElement after the loops, and
            // the graph element by the first.
            writer.writeStartElement(GraphMLConstants.GRAPHML, ns);
            keys.writeKeys(context);
            writer.writeStartElement(GraphMLConstants.GRAPH, ns)
                    .writeAttribute(GraphMLConstants.ID, "G")
                    .writeAttribute(GraphMLConstants.EDGEDEFAULT, GraphMLConstants.DIRECTED_EDGE_DEFAULT);
            // Node ids are n plus the node index, so index 3 gives n3; the edge loop builds source
            // and target ids the same way, and the two must agree for edges to resolve.
            for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
                writer.writeStartElement(GraphMLConstants.NODE, ns)
                        .writeAttribute(GraphMLConstants.ID, "n" + nc.node().index());
                writeData(keys, nodeGraphics, nc.node(), context);
                writer.writeEndElement();
            }
            // Edges come after every node, with ids of e plus the edge index.
            for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                Edge edge = ec.edge();
                writer.writeStartElement(GraphMLConstants.EDGE, ns)
                        .writeAttribute(GraphMLConstants.ID, "e" + edge.index())
                        .writeAttribute(GraphMLConstants.SOURCE, "n" + edge.source().index())
                        .writeAttribute(GraphMLConstants.TARGET, "n" + edge.target().index());
                writeData(keys, edgeGraphics, edge, context);
                writer.writeEndElement();
            }
            writer.writeEndElement();
            writer.writeEndElement();
            writer.save(out);
        }

        /**
         * Sets the item on the context first, since isDefaultValue and writeValue are given only
         * the context; an item whose value is the default gets no data element at all.
         */
        private static void writeData(KeyRegistry keys, AbstractGraphMLWriter key, Object item,
                WriteContext context) throws IOException {
            context.setCurrentItem(item);
            if (!key.isDefaultValue(context)) {
                context.getWriter().writeStartElement(GraphMLConstants.DATA, GraphMLNamespaces.XMLNS_GRAPHML)
                        .writeAttribute(GraphMLConstants.KEY, keys.getId(key));
                key.writeValue(context);
                context.getWriter().writeEndElement();
            }
        }
    }

    /**
     * The graphics key of nodes or edges: a node's box and its labels as the node label serializer
     * writes them, an edge's path and its labels as the edge serializers write them.
     */
    static class Graphics extends AbstractGraphMLWriter {
        private final ViewGraph graph;

        /**
         * The key has no name and KeyType.NONE; what it holds is told only by the type attribute,
         * nodegraphics or edgegraphics.
         */
        Graphics(KeyScope scope, String type, ViewGraph graph) {
            super(null, scope, KeyType.NONE);
            getAttributes().add(new XmlAttribute(GraphMLNamespaces.YFILES_PREFIX + ".type", null, type));
            this.graph = graph;
        }

        /**
         * A Node yields its realizer; any other item is cast to Edge and yields its view, and
         * writeElement splits on the same two cases.
         */
        protected Object readElement(WriteContext context, Object item) {
            return item instanceof Node ? graph.getRealizer((Node) item) : graph.getEdgeView((Edge) item);
        }

        protected void writeElement(WriteContext context, Object value) throws XmlException {
            XmlWriter writer = context.getWriter();
            if (value instanceof NodeRealizer) {
                NodeRealizer box = (NodeRealizer) value;
                try {
                    // The box is written first, then each label in index order, each through a
                    // fresh serializer.
                    new app.xml.BatchAdapter() {
                    }.write(box, writer, context);
                    for (int i = 0; i < box.labelCount(); i++) {
                        new NodeLabelSerializer().writeModel(
                                new SerializationEvent(box.getLabel(i), writer, context));
                    }
                } catch (WriteException | SerializationException e) {
                    // Either failure becomes an XmlException carrying the cause, the only
                    // exception this method declares.
                    throw new XmlException("Unable to write the box or labels of a node", e);
                }
            } else {
                EdgeView view = (EdgeView) value;
                // the serializer takes a realizer, and a view made by the graph is none
                EdgeRealizer path = new EdgeRealizer();
                // The end points and every bend are copied in order, so the realizer describes the
                // same path as the view.
                path.setSourcePoint(view.getSourcePoint());
                path.setTargetPoint(view.getTargetPoint());
                for (int i = 0; i < view.pointCount(); i++) {
                    path.addPoint(view.getPoint(i).getX(), view.getPoint(i).getY());
                }
                try {
                    FallbackEdgeRealizerSerializer.getInstance().write(path, writer, context);
                } catch (WriteException e) {
                    throw new XmlException("Unable to write the path of an edge", e);
                }
                // Labels are written after the path and outside the try, so their failures are not
                // wrapped.
                for (int i = 0; i < view.labelCount(); i++) {
                    new EdgeLabelModel().handleSerialization(
                            new SerializationEvent(view.getLabel(i), writer, context));
                }
            }
        }
    }

    /**
     * Writes YGF: after the header, the nodes with their boxes and label texts, then the edges with
     * the indices of their ends, their end points, bends and label texts.
     */
    public static class YgfWriter implements SerialWriter {
        public void write(ViewGraph graph, OutputStream out) throws IOException {
            DataOutputStream data = new DataOutputStream(out);
            // The header is an int magic number then a version byte; the fields after it follow in
            // a fixed order that a reader must repeat.
            data.writeInt(YgfSerialWriter.MAGIC);
            data.writeByte(YgfSerialWriter.VERSION);
            // Each count precedes its records, so a reader knows how many node records, then edge
            // records, to take.
            data.writeInt(graph.nodeCount());
            for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
                NodeRealizer box = graph.getRealizer(nc.node());
                data.writeDouble(box.getX());
                data.writeDouble(box.getY());
                data.writeDouble(box.getWidth());
                data.writeDouble(box.getHeight());
                // Label texts follow their count; writeUTF prefixes each with its length in two
                // bytes, so a text over 65535 encoded bytes throws.
                data.writeInt(box.labelCount());
                for (int i = 0; i < box.labelCount(); i++) {
                    data.writeUTF(box.getLabel(i).getText());
                }
            }
            data.writeInt(graph.edgeCount());
            for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                Edge edge = ec.edge();
                EdgeView view = graph.getEdgeView(edge);
                // An edge refers to its ends by their node index.
                data.writeInt(edge.source().index());
                data.writeInt(edge.target().index());
                writePoint(data, view.getSourcePoint());
                writePoint(data, view.getTargetPoint());
                data.writeInt(view.pointCount());
                for (int i = 0; i < view.pointCount(); i++) {
                    writePoint(data, view.getPoint(i));
                }
                data.writeInt(view.labelCount());
                for (int i = 0; i < view.labelCount(); i++) {
                    data.writeUTF(view.getLabel(i).getText());
                }
            }
            // Flushes the stream but does not close it; that is left to the caller.
            data.flush();
        }

        /**
         * A point is two doubles, x then y, 16 bytes in all.
         */
        private static void writePoint(DataOutputStream data, Point point) throws IOException {
            data.writeDouble(point.getX());
            data.writeDouble(point.getY());
        }
    }
}
