/*
 * Reads a graph from a binary stream into a view graph, after checking a fixed MAGIC int and a
 * VERSION byte. Nodes come next and are created in stream order with their boxes and label texts.
 * Edges then refer to those nodes by index. All values use DataInputStream's big-endian and
 * modified UTF-8 forms, so the stream must have been written the same way.
 */
package graph.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import graph.base.Edge;
import graph.base.Node;
import graph.geom.Point;
import graph.view.EdgeLabel;
import graph.view.EdgeView;
import graph.view.LabelView;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;

/**
 * Reads YGF, the binary form that the YGF writer writes: a header of MAGIC and VERSION, then the
 * nodes and the edges.
 */
public class YgfSerialWriter implements SerialWriter {
    public static final int MAGIC = 0x59474600;
    public static final byte VERSION = 1;

    /**
     * A stream that ends early raises an EOFException from DataInputStream, and the nodes and
     * edges read so far stay in the graph.
     */
    public void read(ViewGraph graph, InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        if (data.readInt() != MAGIC) {
            throw new IOException("Not a YGF stream");
        }
        byte version = data.readByte();
        if (version != VERSION) {
            throw new IOException("Unknown YGF version " + version);
        }
        Node[] nodes = new Node[data.readInt()];
        for (int n = 0; n < nodes.length; n++) {
            nodes[n] = graph.createNode();
            NodeRealizer box = graph.getRealizer(nodes[n]);
            // Each node is stored as x, y, width and height, then a label count, then that many
            // UTF texts.
            box.setLocation(data.readDouble(), data.readDouble());
            box.setSize(data.readDouble(), data.readDouble());
            for (int i = data.readInt(); i > 0; i--) {
                LabelView label = new LabelView();
                label.setText(data.readUTF());
                box.addLabel(label);
            }
        }
        for (int e = data.readInt(); e > 0; e--) {
            int source = data.readInt();
            int target = data.readInt();
            // Indices count nodes in stream order from 0, so with 3 nodes only 0, 1 and 2 pass.
            if (source < 0 || source >= nodes.length || target < 0 || target >= nodes.length) {
                throw new IOException("Edge between unknown nodes " + source + " and " + target);
            }
            Edge edge = graph.createEdge(nodes[source], nodes[target]);
            EdgeView view = graph.getEdgeView(edge);
            view.setSourcePoint(readPoint(data));
            view.setTargetPoint(readPoint(data));
            // Each bend is two doubles, x then y, as readPoint reads them; a count of 0 or less
            // reads no bends.
            for (int i = data.readInt(); i > 0; i--) {
                Point bend = readPoint(data);
                view.addPoint(bend.getX(), bend.getY());
            }
            for (int i = data.readInt(); i > 0; i--) {
                EdgeLabel label = view.createEdgeLabel();
                label.setText(data.readUTF());
                view.addLabel(label);
            }
        }
    }

    private static Point readPoint(DataInputStream data) throws IOException {
        return new Point(data.readDouble(), data.readDouble());
    }
}
