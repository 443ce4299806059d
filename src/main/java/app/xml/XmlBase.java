package app.xml;

import org.w3c.dom.Node;

import graph.base.Graph;
import model.core.DataItem;

/**
 * The parse context of a data adapter: the item its values go to and the entry they are read for.
 */
public class XmlBase extends ParseContext {
    private final DataItem target;
    private final Object source;

    public XmlBase(Graph graph, DataItem target, Object source) {
        super(graph);
        this.target = target;
        this.source = source;
    }

    public DataItem getTarget() {
        return target;
    }

    public Object getSource() {
        return source;
    }

    public Object createElement(XmlBase context, Node node, Class type) throws AdapterException {
        try {
            // Passes the given context, which may differ from this one, on to the handlers.
            return deserialize(context, node, type);
        } catch (XmlException e) {
            // Any XmlException, including no handler reading the node, is rethrown as
            // AdapterException with the node name.
            throw new AdapterException("Unable to read " + node.getLocalName(), e);
        }
    }
}
