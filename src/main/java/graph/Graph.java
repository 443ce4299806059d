package graph;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes run between a start and an end handle, changed only while it is locked.
 */
public class Graph {
    /**
     * Keys compare by equals and hashCode, so equal objects share one node.
     */
    private final Map<Object, Node> nodes = new HashMap<>();

    // The node that stands for the object in this graph, made on first request.
    public Node resolve(Object object) {
        // The same object always gives the same node, and each new node gets its own two handles.
        return nodes.computeIfAbsent(object, key -> new Node(new Handle(), new Handle()));
    }

    /**
     * What a change of the graph runs in.
     */
    public interface Context {
    }

    /**
     * Held while the graph is changed.
     */
    public static final class Lock {
    }

    /**
     * A place that nodes start or end at.
     */
    public static final class Handle {
    }

    public static final class Node {
        private final Handle start;
        private final Handle end;

        public Node(Handle start, Handle end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Never the same handle as the node's end handle.
         */
        public Handle startHandle() {
            return start;
        }

        public Handle endHandle() {
            return end;
        }
    }

    /**
     * A node or an edge: a node gives its first out and in edges, an edge the next ones and its ends.
     */
    public interface Element {
        Element firstOut();

        Element nextOut();

        Element firstIn();

        Element nextIn();

        Element source();

        Element target();
    }
}
