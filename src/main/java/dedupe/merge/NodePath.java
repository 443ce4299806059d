package dedupe.merge;

import app.sort.NodeCursor;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries met on the way from a node, in order: nodes and the merges they went into.
 */
class NodePath {
    private final List<Object> entries = new ArrayList<>();

    void add(Object entry) {
        entries.add(entry);
    }

    NodeCursor cursor() {
        return new NodeCursor() {
            private int position;

            public boolean hasNext() {
                return position < entries.size();
            }

            public Object current() {
                return entries.get(position);
            }

            public void advance() {
                position++;
            }
        };
    }
}
