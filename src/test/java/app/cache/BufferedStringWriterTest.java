/*
 * Checks the cache-package BufferedStringWriter. It builds a group hierarchy from node id, parent
 * id and group-flag Dedupers stored on a NodeGraph, and rejects a node that has no id.
 * findRepresentative follows a chain of Sized.KEY links and stops before a given node.
 * hasAllEntries requires key, parent and rank to be registered, and isDuplicateFree holds when no
 * key also appears as a value.
 */
package app.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import shared.model.Counter;
import shared.model.Node2;

class BufferedStringWriterTest {
    // A caller's writer: it hands in the graph and runs the build step.
    private static class GraphWriter extends BufferedStringWriter {
        /**
         * The superclass constructor takes only a Counter, so the subclass sets the graph field
         * itself before it calls buildGraph.
         */
        GraphWriter(NodeGraph graph) {
            super(new Counter());
            this.graph = graph;
            buildGraph();
        }
    }

    /**
     * Builds a Deduper from alternating key and value arguments, so pairs must have an even
     * length, or pairs[i + 1] goes out of bounds.
     */
    private static Deduper data(Object... pairs) {
        Deduper deduper = new Deduper();
        for (int i = 0; i < pairs.length; i += 2) {
            deduper.set(pairs[i], pairs[i + 1]);
        }
        return deduper;
    }

    @Test
    void buildsTheGroupHierarchyFromIdsAndParentIds() {
        Node2 n1 = new Node2("n1");
        Node2 n2 = new Node2("n2");
        Node2 n3 = new Node2("n3");
        NodeGraph graph = new NodeGraph();
        graph.add(n1);
        graph.add(n2);
        graph.add(n3);
        // n1 has id 1 and no parent id, so it is the root; n2 and n3 name 1 as their parent, and
        // only n3 is flagged as a group.
        graph.setDeduper(Graph.NODE_ID_KEY, data(n1, 1, n2, 2, n3, 3));
        graph.setDeduper(Graph.PARENT_ID_KEY, data(n2, 1, n3, 1));
        graph.setDeduper(Graph.GROUP_KEY, data(n3, true));

        GraphWriter writer = new GraphWriter(graph);

        assertEquals(List.of(n1), writer.rootChildren());
        assertEquals(List.of(n2, n3), writer.getPath(n1).children);
        assertSame(n1, writer.getPath(n3).parent);
        // A group node gets an empty child list, while a node that is not a group, such as n2,
        // gets none at all.
        assertTrue(writer.getPath(n3).children.isEmpty());
        assertNull(writer.getPath(n2).children);
    }

    @Test
    void aNodeWithoutAnIdIsRejected() {
        NodeGraph graph = new NodeGraph();
        graph.add(new Node2("n1"));
        // The id Deduper is empty, so n1 has no id and building the writer throws.
        graph.setDeduper(Graph.NODE_ID_KEY, data());
        assertThrows(IllegalArgumentException.class, () -> new GraphWriter(graph));
    }

    @Test
    void findsTheRepresentativeAlongAChain() {
        Deduper e1 = new Deduper();
        Deduper e2 = new Deduper();
        Deduper e3 = new Deduper();
        NodeGraph graph = new NodeGraph();
        // Sets up the chain e1 → e2 → e3.
        graph.setDeduper(Sized.KEY, data(e1, e2, e2, e3));
        BufferedStringWriter writer = new GraphWriter(graph);
        // A null stop node follows the chain to its end, e3.
        assertSame(e3, writer.findRepresentative(e1, null));
        // Giving e3 stops the walk one step before it, at e2.
        assertSame(e2, writer.findRepresentative(e1, e3));
        // A stop node that is not on the chain gives null.
        assertNull(writer.findRepresentative(e1, new Deduper()));
        assertThrows(IllegalArgumentException.class, () -> writer.findRepresentative(null, e1));
        // After reset, the chain is no longer followed and e1 is its own representative.
        writer.reset();
        assertSame(e1, writer.findRepresentative(e1, null));
    }

    @Test
    void hasAllEntriesOnlyWithKeyParentAndRank() {
        BatchAdapter adapter = new BatchAdapter();
        adapter.register(Sized.KEY, "k");
        adapter.register(Sized.PARENT, "p");
        // Key and parent alone are not enough; rank must also be registered.
        assertFalse(BufferedStringWriter.hasAllEntries(adapter));
        adapter.register(Sized.RANK, "r");
        assertTrue(BufferedStringWriter.hasAllEntries(adapter));
    }

    private static Table table(Object[] keys, Object[] values) {
        Table table = new Table();
        table.setColumn(Keyed.KEY_COLUMN, new Column(keys));
        table.setColumn(Keyed.VALUE_COLUMN, new Column(values));
        return table;
    }

    @Test
    void aTableIsDuplicateFreeWhenNoKeyIsAValue() {
        // The table is duplicate-free when no key also appears among the values; "b" as both a key
        // and a value, or "a" paired with itself, breaks it, while a null value does not.
        assertTrue(BufferedStringWriter.isDuplicateFree(table(new Object[] {"a", "b"}, new Object[] {"c", "d"})));
        assertFalse(BufferedStringWriter.isDuplicateFree(table(new Object[] {"a", "b"}, new Object[] {"b", "c"})));
        assertFalse(BufferedStringWriter.isDuplicateFree(table(new Object[] {"a"}, new Object[] {"a"})));
        assertTrue(BufferedStringWriter.isDuplicateFree(table(new Object[] {"a"}, new Object[] {null})));
    }
}
