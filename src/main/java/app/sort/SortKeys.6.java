package app.sort;
import java.util.HashMap;
import java.util.Map;

// Builds the key index by walking the node tree and collecting each key's rank.
class SortKeys {
    private static final boolean done = false;
    private Node2 root;
    private Map keyIndex = new HashMap<>();
    private ActionStepC comparator = new ActionStepC();

    public Map build() {
        int flag = ControlFlags.flag;
        Node2 prev = root;
        int round = Integer.MAX_VALUE;
        int cnt = 20;
        // At most 20 walk passes, stopping once a pass or compare reports nothing left.
        do {
            // Loop ends when 20 passes are used, the last walk returned zero or less, or compare
            // reports zero; round starts at Integer.MAX_VALUE so the first pass never stops on it.
            if (!(cnt-- > 0 && round > 0 && compare(null, prev) != 0)) {
                break;
            }
            round = walk(null, prev);
        } while (flag == 0);
        HashMap result = new HashMap<>();
        collect(prev, result);
        return result;
    }

    private void collect(Node2 node, Map result) {
        int flag = ControlFlags.flag;
        KeyList keys = node.entries.lookup(Lookups.DEFAULT);
        Cursor cursor = node.entries.cursor();
        while (cursor.hasNext()) {
            Object k = keys.get(cursor.current());
            result.put(k,
                    new Integer(node.order.ranks[cursor.current().slot()]));
            // A key that maps to a node in keyIndex has its subtree collected too, depth first.
            Node2 child = (Node2) keyIndex.get(k);
            if (child != null) {
                collect(child, result);
            }
            cursor.advance();
            // A nonzero flag stops collection after the first entry of each node.
            if (flag != 0) {
                break;
            }
        }
    }
}
