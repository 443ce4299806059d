package app.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

import app.io.DeserializationEvent;
import app.io.DeserializationHandler;
import app.io.ReadContext;
import app.xml.parse.Deduper;
import app.xml.parse.ParseException;
import graph.base.Graph;
import graph.base.GraphContainer;

/**
 * What a parse runs with: the graph being filled, the element being read, and named properties.
 */
public class ParseContext implements Deduper, ReadContext {
    private final Graph graph;
    private final Map<Object, Object> properties = new HashMap<>();
    private Object currentElement;

    public ParseContext(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public Object getCurrentElement() {
        return currentElement;
    }

    public void setCurrentElement(Object element) {
        this.currentElement = element;
    }

    public Object getCurrentItem() {
        return getCurrentElement();
    }

    public Object getProperty(Object key) {
        return properties.get(key);
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /**
     * A LinkedHashMap keeps registration order, which the fallback scan in lookup relies on: the
     * earliest registered instance of the type wins.
     */
    private final Map<Class, Object> registered = new LinkedHashMap<>();
    private final TypedMap lookup = new TypedMap(registered);
    private final List<DeserializationHandler> handlers = new ArrayList<>();

    public void register(Class type, Object value) {
        lookup.put(type, value);
    }

    /**
     * Returns the helper registered under the type, else the first one registered that is of the
     * type, else null.
     */
    public Object lookup(Class type) {
        // An exact registration wins over any instance match found in the scan below.
        if (lookup.contains(type)) {
            return lookup.get(type);
        }
        for (Object value : registered.values()) {
            // isInstance lets a helper answer for its supertypes and interfaces; a null value
            // never matches.
            if (type.isInstance(value)) {
                return value;
            }
        }
        return null;
    }

    public Object getSlot(Class type) {
        return lookup(type);
    }

    /**
     * Returns what the context holds under the key.
     */
    public Object resolve(Object key) {
        return getProperty(key);
    }

    public Object getCurrentObject() {
        return getCurrentElement();
    }

    /**
     * Always the graph itself, whatever element is currently being read.
     */
    public GraphContainer getCurrentContainer() {
        return getGraph();
    }

    public void addDeserializationHandler(DeserializationHandler handler) {
        handlers.add(handler);
    }

    /**
     * Reads the node through the handlers: the first that sets a result gives the value. Nothing is
     * read from no node; a node that no handler reads is an error.
     */
    public Object deserialize(ParseContext context, Node node, Class type) throws XmlException {
        if (node == null) {
            return null;
        }
        DeserializationEvent event = new DeserializationEvent(node, context);
        try {
            for (DeserializationHandler handler : handlers) {
                handler.handleDeserialization(event);
                // Handlers run in the order they were added; the first non-null result returns at
                // once and later handlers are not called.
                if (event.getResult() != null) {
                    return event.getResult();
                }
            }
        } catch (ParseException e) {
            // A handler's ParseException stops the loop and is wrapped with the node's local name.
            throw new XmlException("Unable to read " + node.getLocalName(), e);
        }
        throw new XmlException("No handler reads " + node.getLocalName());
    }
}
