package app.xml.adapter;

import app.xml.Marker;
import graph.base.Element;
import core.graph.Property;
import core.graph.Value;

/**
 * Looks up items of a graph context by key.
 */
public interface Deduper {
    /**
     * Implementations receive the graph context with each call rather than holding one.
     */
    Element create(GraphContext graph, String key);
    Property find(GraphContext graph, String key);
    Marker require(GraphContext graph, String key, String def);
    Value get(GraphContext graph, String key);
}
