package binding;

import graph.model.Edge;
import graph.model.EdgeCursor;
import graph.model.NodeCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

// Keeps, per node, two lists of its edges split by comparing node values, each sorted by its own comparator.
public class GroupSorter {
    private ActionStepC actionStepC;
    private Node2 node2;
    private ArrayList[] firstGroups;
    private ArrayList[] secondGroups;

    // For every node, puts edges towards a neighbour with a higher value into secondGroups,
    // all others into firstGroups, then sorts both lists for that node.
    private void sortGroups(int[] values) {
        int mode = Flags.mode;
        // Both comparators must see the same values array used for the split, so it is set before
        // any sorting.
        actionStepC.setValues(values);
        node2.setValues(values);
        NodeCursor nodes = graph.nodes();
        outer:
        while (true) {
            // state first serves as the node loop flag and is later overwritten with the node's
            // value.
            int state = nodes.ok() ? 1 : 0;
            while (state != 0) {
                Node node = nodes.node();
                int index = node.index();
                // Both lists are cleared first so that repeated calls replace the node's groups
                // instead of appending to them.
                ArrayList list = firstGroups[index];
                list.clear();
                ArrayList list1 = secondGroups[index];
                list1.clear();
                EdgeCursor edges = node.edges();
                while (true) {
                    if (edges.ok()) {
                        Edge edge = edges.edge();
                        int value = values[node.index()];
                        int value1 = values[edge.opposite(node).index()];
                        state = value;
                        if (mode != 0) {
                            break;
                        }
                        // Strict comparison, so an edge to a neighbour with an equal value goes to
                        // firstGroups. For example, with a node value of 3, a neighbour valued 5
                        // goes to secondGroups, while neighbours valued 3 or 1 go to firstGroups.
                        if (state < value1) {
                            list1.add(edge);
                            if (mode != 0) {
                                list.add(edge);
                            }
                        } else {
                            list.add(edge);
                        }
                        edges.next();
                        if (mode == 0) {
                            continue;
                        }
                    }
                    // The comparators depend on the current node, so it must be set before each
                    // sort.
                    actionStepC.setNode(node);
                    Collections.sort(list, actionStepC);
                    node2.setNode(node);
                    Collections.sort(list1, node2);
                    nodes.next();
                    if (mode != 0) {
                        return;
                    }
                    // Re-enters the outer loop, which re-checks nodes.ok() and resets state for
                    // the next node.
                    continue outer;
                }
            }
            return;
        }
    }

    public void reset() {
    }

    class Node3 implements Comparator {
        private int[] values;

        public void setValues(int[] values) {
            this.values = values;
        }

        public int compare(Object o1, Object o2) {
            return values[((Node) o1).index()] - values[((Node) o2).index()];
        }
    }
}
