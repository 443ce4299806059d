package app.sort;

import core.graph.PathEntry;
import core.graph.Vertex;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class ArraySorter {

    // Orders path entries: entries whose node weight is below the limit come first, then by their index paths
    final class ActionStepC implements Comparator {

        private final Map cache = new HashMap<>();
        private final Map nodes;
        private final int limit;

        ActionStepC(Map nodes, int limit) {
            this.nodes = nodes;
            this.limit = limit;
        }

        @Override
        public int compare(Object o1, Object o2) {
            boolean bypass = Flags.bypass;
            PathEntry entry1 = (PathEntry) o1;
            PathEntry entry2 = (PathEntry) o2;
            Vertex vertex1 = entry1.lookup(scope);
            Vertex vertex2 = entry2.lookup(scope);
            Node2 node1 = (Node2) nodes.get(vertex1);
            Node2 node2 = (Node2) nodes.get(vertex2);
            // Entries without a known node go to the end
            if (node1 == null) {
                return node2 == null ? 0 : 1;
            }
            if (node2 == null) {
                return -1;
            }
            // Is the weight below the limit?
            int currentWeight = node1.weight < limit ? 1 : 0;
            int testedWeight = node2.weight < limit ? 1 : 0;
            // Entries with weight below the limit come before the others
            if (currentWeight != testedWeight) {
                return currentWeight == 1 ? -1 : 1;
            }
            // Compare index paths element by element; on a common prefix the shorter path comes first
            int[] currentIdxs = (int[]) cache.get(vertex1);
            if (currentIdxs == null) {
                currentIdxs = indexesOf(vertex1);
                cache.put(vertex1, currentIdxs);
            }
            int[] testIdxs = (int[]) cache.get(vertex2);
            if (testIdxs == null) {
                testIdxs = indexesOf(vertex2);
                cache.put(vertex2, testIdxs);
            }
            int i = 0;
            int pos;
            int bound;
            while (true) {
                if (i < currentIdxs.length) {
                    pos = i;
                    bound = testIdxs.length;
                    if (bypass) {
                        break;
                    }
                    if (pos < bound && currentIdxs[i] == testIdxs[i]) {
                        i++;
                        if (!bypass) {
                            continue;
                        }
                    }
                }
                // Without the bypass flag, the loop stops at the first differing index or at the
                // end of either path, and then i is that position.
                pos = i;
                bound = currentIdxs.length;
                break;
            }
            // At a difference the larger index comes first: paths [0, 5] and [0, 3] give 3 - 5 =
            // -2, so [0, 5] goes first.
            if (pos < bound) {
                // When the tested path is a proper prefix of the current one, the current entry
                // goes after it.
                return i < testIdxs.length ? testIdxs[i] - currentIdxs[i] : 1;
            }
            // A current path that is a prefix of a longer tested path goes first. Equal paths
            // compare as 0.
            return i < testIdxs.length ? -1 : 0;
        }
    }
}
