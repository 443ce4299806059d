package app.sort;

import java.util.HashMap;
import java.util.Map;

class SortKeys {
    private Map map = new HashMap();
    private Node2 root;
    private static final boolean flag = false;
    private ActionStepC comparator = new ActionStepC();

    public void insert(Object key) {
        // shared state flag; when set, the walk below stops early
        int state = FlowGuard.level;
        // The key must already be in the map, or thisNode is null and the next use fails.
        Node2 thisNode = (Node2) map.get(key);

        // Only the first inserted node becomes root.
        if (root == null) {
            root = thisNode;
        }
        LinkMap links = thisNode.graph.linksFor(LinkSettings.defaultMode);
        LinkCursor cursor = thisNode.graph.cursor();
        // link this node to every node it reaches through its links
        while (cursor.hasNext()) {
            Object nextKey = links.get(cursor.key());
            Node2 nextNode = (Node2) map.get(nextKey);

            // Returning here also skips relink(root).
            if (state != 0) {
                return;
            }
            // Linked keys with no mapped node are skipped.
            if (nextNode != null) {
                link(thisNode,
                        nextNode);
            }
            cursor.advance();
            if (state != 0) {
                break;
            }
        }
        relink(root);
    }

}
