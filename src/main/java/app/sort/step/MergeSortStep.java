/*
 * Reorders the items held in each chain of a node list by an integer key taken from the head step.
 * For each chain it copies the node values into a reused buffer, sorts the filled part, writes the
 * values back in node order and removes the chain. It does nothing without a head or when supports
 * rejects the list.
 */
package app.sort.step;

import java.util.Arrays;
import java.util.Comparator;

class MergeSortStep extends SortTask implements Sortable {
    private ActionStepC head = null;

    // Sorts the items of every chain in nodeLists by the key the head gives them, then writes them back in that order.
    public void process(BatchAdapter adapter, LinkedNodeList nodeLists, SortTarget target) {
        boolean pending = SortConfig.pending;
        if (this.head == null) {
            return;
        }
        if (!supports(new Node2(nodeLists), null)) {
            return;
        }
        Comparator comparator = new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                // Orders items ascending by key. For example, keys 3 and 7 give -4, so the first
                // item sorts before the second.
                return MergeSortStep.this.head.compareKeys((SortItem) first) - MergeSortStep.this.head.compareKeys((SortItem) second);
            }
        };
        SortItem[] sortBuffer = new SortItem[0];
        int i = 0;
        int newCount = nodeLists.newCount();
        while (i < newCount) {
            NodeChain chain = nodeLists.get(i).listIterator();
            // The buffer only grows, and shorter chains reuse it, so slots past filled may hold
            // items from an earlier chain.
            if (sortBuffer.length < chain.size()) {
                sortBuffer = new SortItem[chain.size()];
            }
            int filled = 0;
            SortNode node = chain.first();
            while (true) {
                if (node != null) {
                    sortBuffer[filled++] = (SortItem) node.value();
                    node = node.next();
                    if (pending) {
                        break;
                    }
                    if (!pending) {
                        continue;
                    }
                }
                // Sorting only the range from 0 to filled leaves those older slots out.
                Arrays.sort(sortBuffer, 0, filled, comparator);
                // Resetting filled lets the write-back read from index 0.
                filled = 0;
                break;
            }
            SortNode targetNode = chain.first();
            while (true) {
                if (targetNode != null) {
                    targetNode.setValue(sortBuffer[filled++]);
                    targetNode = targetNode.next();
                    if (pending) {
                        break;
                    }
                    if (!pending) {
                        continue;
                    }
                }
                // The index moves on only here, after the write-back has finished with the chain.
                nodeLists.get(i).remove(chain);
                i++;
                break;
            }
            if (pending) {
                return;
            }
        }
    }
}
