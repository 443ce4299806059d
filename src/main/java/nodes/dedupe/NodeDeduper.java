package nodes.dedupe;

import app.sort.LinkedNodeList;

class NodeDeduper extends Deduper {

    /**
     * Moves the selection to the list's first node when that node is larger than the
     * selected one, and to its second node when that node is smaller.
     */
    void updateSelection(LinkedNodeList list, DedupeFlags.Selection selection) {
        Node current = selection.current();
        Node first = ListNodes.getFirst(list);
        Node second = ListNodes.getSecond(list);
        if(current != null) {
            // Both checks compare against this size, taken before any select, so when both apply
            // the second node is selected last.
            int currentSize = current.size();
            if ((first != null) && (first.size() > currentSize)) {
                selection.select(first);
            }
            if ((second != null) && (second.size() < currentSize)) {
                selection.select(second);
            }
        }
    }

    /**
     * Collects the dedupers reached from the list by following next, stopping
     * early when the aborted flag is set.
     */
    DeduperList collect(LinkedNodeList list) {
        // Read once; a flag set after this point is not seen, and if already set an empty list is
        // returned.
        boolean aborted = DedupeFlags.aborted;
        DeduperList result = new DeduperList();
        Deduper current = next(list);
        // Stops at the first null from next, which may be the first call.
        while(current != null) {
            if(aborted) {
                return result;
            }
            result.add(current);
            current = next(current);
            if(aborted) {
                break;
            }
        }
        return result;
    }
}
