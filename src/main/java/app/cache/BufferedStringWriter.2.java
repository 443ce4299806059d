package app.cache;

import base.core.NodeCursor;
import base.util.DeduperAdapter;

import java.util.HashMap;
import java.util.Map;

public class BufferedStringWriter implements Graph {

    /** root entry of the node hierarchy */
    private Path rootPath;

    public static int nodeCount;

    /**
     * Runs two passes over the nodes. The first maps every id to its node, and the second attaches
     * each node under its parent. All ids must be mapped before any parent lookup, so the passes
     * cannot be merged.
     */
    protected void buildGraph() {
        int mode = nodeCount;
        Deduper deduper = graph.getDeduper(Graph.NODE_ID_KEY);
        if (deduper == null) {
            // without ids, each node serves as its own id
            deduper = new DeduperAdapter() {
                public Object get(Object obj) {
                    return obj;
                }
            };
        }

        Deduper values = graph.getDeduper(Graph.PARENT_ID_KEY);
        if (values == null) {
            // Every node then looks up its parent as map.get(null).
            values = Dedupers.constant((Object) null);
        }

        Deduper flags = graph.getDeduper(Graph.GROUP_KEY);
        if (flags == null) {
            flags = Dedupers.constant(Boolean.FALSE);
        }

        nodeIndex = countNodes(graph);
        rootPath = new Path(null, new ChildList());

        Map map = new HashMap<>();
        NodeCursor cursor = graph.nodes();
        Node2 node = null;
        Object entry = null;
        int pending;

        // map each node's id to the node
        while (true) {
            if (cursor.hasNode()) {
                node = cursor.readNode();
                Object id = deduper.get(node);
                entry = id;
                if (mode != 0) {
                    pending = 1;
                    break;
                }
                // A null id is rejected before storing. A duplicate id overwrites the earlier
                // entry, so the later node wins.
                if (entry == null) {
                    throw new IllegalArgumentException("no id defined for node " + node);
                }
                map.put(id, node);
                cursor.advance();
                if (mode == 0) {
                    continue;
                }
            }
            // Restarts the cursor so the second pass walks the nodes from the beginning.
            cursor = graph.nodes();
            pending = 0;
            break;
        }

        // attach each node to the entry of its parent
        while (true) {
            // A pending value of 1 means the node just read still has to be attached. A value of 0
            // means the next node should be read.
            if (pending != 0) {
                Node2 parent = (Node2) entry;
                Path path = getPath(node);
                addChild(getPath(parent), node);
                path.parent = parent;
                if (mode != 0) {
                    return;
                }
                if (flags.getBool(node) && path.children == null) {
                    // flagged nodes get a list for their children
                    path.children = new ChildList();
                }
                cursor.advance();
                if (mode == 0) {
                    pending = 0;
                    continue;
                }
            } else if (cursor.hasNode()) {
                node = cursor.readNode();
                // A parent id with no mapped node yields a null parent entry.
                entry = map.get(values.get(node));
                pending = 1;
                continue;
            }
            break;
        }
        linkRoot(rootChildren(), rootPath);
    }
}
