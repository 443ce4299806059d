/*
 * Checks AbstractCell. encodeInto encodes each child of a node into a CodeTable, setting the
 * cell's scope field to the table's scope while each child is encoded and clearing it afterwards,
 * also when encoding throws. decodeWith stores the owner and index tables and the scope it is
 * given, and returns what decode yields.
 */
package app.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import base.data.CodeTable;
import base.data.Node;
import base.data.Table;
import base.util.Scope;
import org.junit.jupiter.api.Test;

class AbstractCellTest {
    private final Scope scope = new Scope();
    private final CodeTable table = new CodeTable(scope);

    // Codes the children 1, 2, ... in turn and notes the scope seen while encoding.
    private static class CountingCell extends AbstractCell {
        final List<Scope> scopes = new ArrayList<>();
        /**
         * Starts at 0, so the first code handed out is 1; set to a negative value, it makes encode
         * throw instead.
         */
        byte next;
        Registry.Entry decoded = new Registry.Entry();

        protected byte encode(Node node) {
            // Records the scope field as it is during each encode call, which shows what
            // encodeInto has set.
            scopes.add(scope);
            if (next < 0) {
                throw new IllegalStateException("no code");
            }
            // The pre-increment gives the first child 1 and the second child 2.
            return ++next;
        }

        protected Registry.Entry decode(Node node, byte code) {
            return decoded;
        }
    }

    @Test
    void encodesEveryChildInTheTargetTableUnderTheTargetsScope() {
        Node parent = new Node();
        Node first = new Node();
        Node second = new Node();
        parent.add(first);
        parent.add(second);
        CountingCell cell = new CountingCell();

        cell.encodeInto(parent, table);

        assertEquals((byte) 1, table.get(first));
        assertEquals((byte) 2, table.get(second));
        // Both encode calls saw the table's scope, and the field is null again once encodeInto
        // returns.
        assertEquals(List.of(scope, scope), cell.scopes);
        assertNull(cell.scope);
    }

    @Test
    void aChildlessNodeStoresNothing() {
        Node leaf = new Node();
        CountingCell cell = new CountingCell();

        cell.encodeInto(leaf, table);

        // A leaf has no children, so encode is never called.
        assertEquals(List.of(), cell.scopes);
        assertNull(cell.scope);
    }

    @Test
    void aFailedEncodingClearsTheScope() {
        Node parent = new Node();
        parent.add(new Node());
        CountingCell cell = new CountingCell();
        // With next at −1 the first encode throws, and the scope must still be cleared afterwards.
        cell.next = -1;

        assertThrows(IllegalStateException.class, () -> cell.encodeInto(parent, table));
        assertNull(cell.scope);
    }

    @Test
    void decodesWithTheGivenTablesAndKeepsThem() {
        Node key = new Node();
        Registry.Entry owned = new Registry.Entry();
        Table owners = new Table();
        owners.put(key, owned);
        CountingCell cell = new CountingCell();

        // The first table serves getOwner and the empty second table serves getIndexed, so the key
        // has an owner but no index; unlike encodeInto, decodeWith leaves the scope set.
        assertSame(cell.decoded, cell.decodeWith(owners, new Table(), scope, key, (byte) 3));
        assertSame(owned, cell.getOwner(key));
        assertNull(cell.getIndexed(key));
        assertSame(scope, cell.scope);
    }
}
