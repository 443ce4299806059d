package app.geometry2;

import graph.base.Record;

public class GraphBuilder implements GraphSource {

    /**
     * Edge entries read nodes and edges from a LabeledElement, so the element must be one or the
     * cast throws ClassCastException; createGraph passes its GraphSection here.
     */
    public BufferedStringWriter.Element create(Record record, BufferedStringWriter.Element element) {
        LabeledElement labeled = (LabeledElement) element;
        return new EdgeEntry(record, labeled.nodes, labeled.edges);
    }

    // Root holder with a single "graph" child.
    public BufferedStringWriter.Element create(Record record) {
        GraphHolder root = new GraphHolder();
        // The section returned by createGraph must also be a GraphHolder, or this cast fails.
        root.addChild("graph",
                (GraphHolder) createGraph(record, root));
        return root;
    }

    public BufferedStringWriter.Element createGraph(Record record, BufferedStringWriter.Element element) {
        GraphSection section = new GraphSection(record);
        // Children are added as node, then edge, then interedge, each built from the same record
        // and section.
        section.addChild("node",
                (GraphHolder) createNode(record, section));
        // The cast selects the Element overload rather than the GraphSection one.
        section.addChild("edge",
                (GraphHolder) create(record, (BufferedStringWriter.Element) section));
        // Without a cast, the more specific GraphSection overload below is chosen.
        section.addChild("interedge",
                (GraphHolder) create(record, section));
        return section;
    }

    public BufferedStringWriter.Element create(Record record, GraphSection section) {
        return new InterEdgeEntry(record, section.edges, section);
    }

    public BufferedStringWriter.Element createNode(Record record, BufferedStringWriter.Element element) {
        GraphSection section = (GraphSection) element;
        // The builder passes itself to each node entry.
        return new NodeEntry(record, section.nodes, section, this);
    }
}
