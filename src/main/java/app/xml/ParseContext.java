package app.xml;

import java.util.HashMap;
import java.util.Map;

import graph.base.Graph;

/**
 * What a parse runs with: the graph being filled, the element being read, and named properties.
 */
public class ParseContext {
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
}
