package app.xml.parse;

import graph.base.Graph;

/**
 * What a creator reads with: the graph being filled and the helpers registered by type.
 */
public interface Deduper {
    Graph getGraph();

    Object lookup(Class type);
}
