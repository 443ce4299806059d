package dedupe.merge;

import app.sort.NodeCursor;
import core.base.GraphNode;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries met on the way from a node, in order: nodes and the merges they went into.
 */
class NodePath {
    private final List<Object> entries = new ArrayList<>();

    void add(Object entry) {
        // Entries keep the order added, which is the order they were met from the start node.
        entries.add(entry);
    }

    NodeCursor cursor() {
        // Each cursor starts at the first entry and reads the live list, so it sees entries added
        // later.
        return new NodeCursor() {
            private int position;

            public boolean ok() {
                return position < entries.size();
            }

            public Object current() {
                // Throws once past the end, so check ok first.
                return entries.get(position);
            }

            // An entry of a path is a graph node only when it is one; nodes of lists are not.
            public GraphNode node() {
                Object entry = current();
                return entry instanceof GraphNode ? (GraphNode) entry : null;
            }

            public void next() {
                position++;
            }
        };
    }
}
