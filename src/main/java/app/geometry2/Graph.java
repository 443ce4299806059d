/*
 * Serializes a GraphData through a StructuredWriter: it writes an empty label and a directed value
 * of 1, then a "node" list for each node and an "edge" list for each edge, handing each item to
 * the matching Element. A null Element skips its whole section. Flags.halted, read once at the
 * start, cuts the output short.
 */
package app.geometry2;

import java.io.IOException;

import app.data.GraphData;
import graph.base.Edge;
import app.model.EdgeIterator;
import graph.base.Node;
import app.model.NodeIterator;

public class Graph  implements Element {
    private Element nodeElement;
    private Element edgeElement;

    /**
     * Both Elements start null, so until the setters are called write emits only label and
     * directed.
     */
    public Graph() {
        this(null, null);
    }

    public Graph(Element nodeElement, Element edgeElement) {
        this.nodeElement = nodeElement;
        this.edgeElement = edgeElement;
    }

    @Override
    public void write(Object o, StructuredWriter writer) throws IOException {
        // Read once, so a change to Flags.halted during the write has no effect.
        final boolean halted = Flags.halted;
        // The object must be a GraphData, or the cast throws ClassCastException.
        GraphData graph = (GraphData) o;
        writer.writeString("label", "");
        writer.writeInt("directed", 1);
        // nodeCount is counted up but never read.
        int nodeCount=0;
        if (this.nodeElement != null) {
            NodeIterator nodes = graph.nodes();
            while(true) {
                if (!nodes.hasNext()){
                    break;
                }

                nodeCount+=1;
                Node node = nodes.next();
                writer.beginList("node");
                this.nodeElement.write(node, writer);
                writer.end();
                writer.end();
                // With halted true, three nodes produce only one node list, and the return also
                // skips every edge.
                if(halted) return;
            }
            }

        if (edgeElement != null) {
            EdgeIterator edges = graph.edges();
            // The halted test comes after each write, so when halted is true at most one edge is
            // written.
            do {
                if (!edges.hasNext()){
                    break;
                }
                Edge edge = edges.next();
                writer.beginList("edge");
                edgeElement.write(edge, writer);
                writer.end();
                writer.end();
            } while (!halted);
            }
       }


    public Element getEdgeElement() {
        return edgeElement;
    }

    /**
     * write reads the fields on each call, so a new Element takes effect from the next write.
     */
    public void setEdgeElement(Element edgeElement) {
        this.edgeElement = edgeElement;
    }

    public Element getNodeElement(){
        return nodeElement;
    }
    public void setNodeElement(Element nodeElement) {
        this.nodeElement = nodeElement;
    }
}
