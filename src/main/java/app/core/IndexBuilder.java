/*
 * Builds an index that gives each node of a model its position, counting from 0.
 */
package app.core;

import data.IndexEntry;

public final class IndexBuilder {
    private IndexBuilder() {
    }

    /**
     * Numbers the model's nodes in their order.
     */
    public static Index build(Model model) {
        Index index = new Index();
        NodeCursor nodes = model.nodes();
        // i and the cursor advance together, so the first node gets entry 0 and the third gets
        // entry 2.
        for (int i = 0; nodes.hasCurrent(); i++, nodes.advance()) {
            index.put(nodes.current(), new IndexEntry(i));
        }
        return index;
    }
}
