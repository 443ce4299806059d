/*
 * Groups two value types of a plan: a node with a weight fixed at construction and an action step
 * with an integer order fixed at construction.
 */
package planning;

/**
 * A plan: its weighted nodes and its ordered action steps.
 */
public class Plan {

    public static class Node3 {
        private final double weight;

        public Node3(double weight) {
            this.weight = weight;
        }

        public double getWeight() {
            return weight;
        }
    }

    /**
     * The order is kept as given; nothing here checks its range or that it is unique.
     */
    public static class ActionStepC {
        private final int order;

        public ActionStepC(int order) {
            this.order = order;
        }

        public int getOrder() {
            return order;
        }
    }
}
