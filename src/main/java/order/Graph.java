package order;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph nodes that orders work on.
 */
public class Graph {

    public static class Nodes {

        /**
         * Stands for a graph node.
         */
        public static class Base {
            private final graph.base.Node node;

            public Base(graph.base.Node node) {
                this.node = node;
            }

            public graph.base.Node getNode() {
                return node;
            }

            /**
             * Returns the graph nodes this stands for, in order.
             */
            public List<graph.base.Node> toList() {
                // A new list on each call; Node.toList adds to the list it gets back, so a shared
                // list would be changed.
                List<graph.base.Node> nodes = new ArrayList<>();
                nodes.add(node);
                return nodes;
            }
        }

        /**
         * Stands for the nodes of two others, the first one's before the second one's; its own
         * node is the first one's.
         */
        public static class Node extends Base {
            private final Base first;
            private final Base second;

            /**
             * The second's node is reached only through toList; getNode and index comparisons see
             * the first's.
             */
            public Node(Base first, Base second) {
                super(first.getNode());
                this.first = first;
                this.second = second;
            }

            public List<graph.base.Node> toList() {
                // Example: a Node of Node(a, b) and c gives [a, b, c].
                List<graph.base.Node> nodes = first.toList();
                nodes.addAll(second.toList());
                return nodes;
            }

            /**
             * True when the other stands for the same graph nodes in the same order.
             */
            public boolean sameAs(Base other) {
                // Builds both lists on every call and compares them element by element with
                // equals; a Base counts as a one-element list.
                return toList().equals(other.toList());
            }

            public Class<?> nodeClass() {
                // The class of the first's graph node, never of the second's.
                return getNode().getClass();
            }
        }

        /**
         * Two nodes in order.
         */
        public static class NodePair {
            private final Node first;
            private final Node second;

            public NodePair(Node first, Node second) {
                this.first = first;
                this.second = second;
            }

            public Node getFirst() {
                return first;
            }

            public Node getSecond() {
                return second;
            }

            /**
             * How far apart two pairs stand: the index gaps of their first nodes and of their
             * second nodes, added up.
             */
            public static double distance(NodePair p, NodePair q) {
                // Example: pairs with indices (2, 5) and (4, 1) are 2 + 4 = 6 apart. The sum is an
                // int before it becomes a double.
                return Math.abs(p.first.getNode().index() - q.first.getNode().index())
                        + Math.abs(p.second.getNode().index() - q.second.getNode().index());
            }
        }
    }
}
