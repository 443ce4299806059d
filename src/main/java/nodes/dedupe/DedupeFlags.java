/*
 * Holds a global aborted flag and a selection that keeps one node, null until select is called.
 */
package nodes.dedupe;

public class DedupeFlags {
    public static boolean aborted;

    /**
     * The node currently selected.
     */
    static class Selection {
        private Node current;

        Node current() {
            return current;
        }

        /**
         * Replaces any earlier selection; passing null clears it.
         */
        void select(Node node) {
            current = node;
        }
    }
}
