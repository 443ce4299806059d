package model;

/**
 * A graph over arbitrary objects; only its edge type is used.
 */
public class Graph {
    /**
     * An edge holds only its two ends; nothing links it into a graph.
     */
    public static class Edge {
        private final Object source;
        private final Object target;

        public Edge(Object source, Object target) {
            this.source = source;
            this.target = target;
        }

        public Object getSource() {
            return source;
        }

        public Object getTarget() {
            return target;
        }
    }
}
