package app.pool;

import model.core.EdgeTable;
import model.core.LinkIterator;
import model.core.MapLookup;
import model.data.EdgeStore;
import model.layout.Diagram;

public class ConnectionManager implements Stage {

    // Creates one node sized to the largest width and height of the given nodes and centered
    // on the first of them, moves the edges of the given nodes onto it and removes those nodes.
    private PathSubdivider findLargest(MapLookup nodes, Diagram graph, EdgeTable origins, EdgeStore linkData) {
        boolean stop = PathSubdivider.abort;
        // With fewer than two nodes nothing is merged, the graph is left unchanged and null is
        // returned.
        if (nodes.size() < 2) {
            return null;
        }
        PathSubdivider merged = graph.createNode();
        double d = 0.0;
        double d1 = 0.0;
        NodeIterator cursor = nodes.cursor();
        while (true) {
            if (cursor.valid()) {
                PathSubdivider node = cursor.node();
                d = Math.max(d, graph.getWidth(node));
                d1 = Math.max(d1, graph.getHeight(node));
                cursor.next();
                if (stop) {
                    break;
                }
                if (!stop) {
                    continue;
                }
            }
            // The size is set only after every node is visited, so it is the largest width and
            // largest height, possibly of different nodes: 10x40 and 30x20 give 30x40.
            graph.setSize(merged, d, d1);
            // The center is read here, before any node is removed.
            graph.setCenter(merged, graph.getCenter(nodes.first()));
            break;
        }
        NodeIterator remaining = nodes.cursor();
        PathSubdivider current;
        while (remaining.valid()) {
            PathSubdivider node = remaining.node();
            current = node;
            if (stop) {
                return current;
            }
            LinkIterator edges = current.links();
            while (edges.valid()) {
                Link link = edges.link();
                LinkInfo info = linkData.get(link);
                current = link.source();
                if (stop) {
                    return current;
                }
                // Reconnect the edge to the merged node on the side that touched the removed node
                Link replacement = current == node
                        ? graph.createEdge(merged, link.target())
                        : graph.createEdge(link.source(), merged);
                // The link's data and the link itself are recorded for the replacement before the
                // old link is removed.
                linkData.set(replacement, info);
                origins.set(replacement, link);
                graph.removeEdge(link);
                edges.next();
                if (stop) {
                    break;
                }
            }
            // The node is removed only after all of its edges have been moved.
            graph.removeNode(node);
            remaining.next();
            if (stop) {
                break;
            }
        }
        current = merged;
        return current;
    }
}
