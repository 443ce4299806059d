package geom;

/**
 * A polyline; singlePass is a control-flow flag that nothing sets.
 */
public class Polyline {
    public static boolean singlePass;

    /**
     * A chain of points, walked from the first to the last.
     */
    public static class Chain {
        private final Node3 first;

        public Chain(Node3 first) {
            this.first = first;
        }

        public Node3 first() {
            return first;
        }

        /**
         * Walks the whole chain on every call. A null first node gives null.
         */
        public Node3 last() {
            Node3 node = first;
            while (node != null && node.next != null) {
                node = node.next;
            }
            return node;
        }

        public double x(Node3 node) {
            return node.x;
        }

        public double y(Node3 node) {
            return node.y;
        }

        // The node after the given one, or null at the end; the chain keeps its nodes, so
        // last() still answers after a walk.
        public Node3 unlink(Node3 node) {
            return node.next;
        }

        /**
         * A point of a chain and the one after it.
         */
        public static class Node3 {
            final double x;
            final double y;
            /**
             * Final, so a chain is built from its last point backwards.
             */
            final Node3 next;

            /**
             * Pass null as next for the last point.
             */
            public Node3(double x, double y, Node3 next) {
                this.x = x;
                this.y = y;
                this.next = next;
            }
        }
    }
}
