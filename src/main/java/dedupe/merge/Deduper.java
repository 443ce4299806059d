package dedupe.merge;

import app.sort.LinkedNodeList;
import java.util.HashMap;
import java.util.Map;

/**
 * A merge of nodes: the node it stands for, and for each merged node the entry it went into,
 * either a node or another merge.
 */
class Deduper {
    LinkedNodeList node;
    private final Map<LinkedNodeList, Object> mergedInto = new HashMap<>();

    /**
     * Returns the entries met when following the merges from the node, not the node itself.
     */
    NodePath pathOf(LinkedNodeList start) {
        NodePath path = new NodePath();
        Object entry = mergedInto.get(start);
        while (entry != null) {
            path.add(entry);
            LinkedNodeList next = entry instanceof Deduper ? ((Deduper) entry).node : (LinkedNodeList) entry;
            entry = next == null ? null : mergedInto.get(next);
        }
        return path;
    }
}
