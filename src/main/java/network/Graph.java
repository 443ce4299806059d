package network;

import graph.Vertex;

/**
 * A graph of vertices; its edges are made by {@link Vertex#connect(Vertex)}.
 */
public class Graph {
    public static class Edge {
        private final Vertex source;
        private final Vertex target;
        /**
         * Each edge sits in two lists at once: its source's out-edges and its target's in-edges.
         * Null ends a list.
         */
        private final Edge nextOut;
        private final Edge nextIn;

        /**
         * The next links are final, so a new edge has to be put in front of the lists it joins.
         */
        public Edge(Vertex source, Vertex target, Edge nextOut, Edge nextIn) {
            this.source = source;
            this.target = target;
            this.nextOut = nextOut;
            this.nextIn = nextIn;
        }

        public Vertex source() {
            return source;
        }

        public Vertex target() {
            return target;
        }

        // The next out-edge of the source.
        public Edge nextOut() {
            return nextOut;
        }

        // The next in-edge of the target.
        public Edge nextIn() {
            return nextIn;
        }
    }
}
