/*
 * Presents a LayoutGraph through three reads: data providers as boolean lookups by key, the list
 * of nodes, and each node's box size.
 */
package app.pool;

import core.data.KeyedValues;
import graph.base.DataProvider;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A layout graph as the size check reads it: its providers, its nodes and their boxes.
 */
class GraphModel implements LayoutInput {
    private final LayoutGraph graph;

    GraphModel(LayoutGraph graph) {
        this.graph = graph;
    }

    KeyedValues lookup(Object key) {
        DataProvider provider = graph.getDataProvider(key);
        // Returns null when no provider is registered for the key; otherwise it calls the
        // provider's getBool each time a lookup is made.
        return provider == null ? null : provider::getBool;
    }

    Iterator nodeIterator() {
        // The nodes are copied into a list first, so the iterator walks a fixed list of them.
        List<Object> nodes = new ArrayList<>();
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            nodes.add(cursor.node());
        }
        return nodes.iterator();
    }

    NodeBounds boundsOf(Object node) {
        return new NodeBounds(graph.getLayout((Node) node));
    }
}
