/*
 * Checks the Source factories in Nodes. Array-backed sources read by the index carried in a Row or
 * a Position. A constant gives one value for any key, and wrappers read another source through a
 * row's left or right key or flip its booleans.
 */
package graph.nodes;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.core.Position;
import graph.core.Row;
import graph.core.Source;

class NodesTest {

    @Test
    void arraySourcesReadByRowIndexOrPosition() {
        // A Row's third argument is the index, so index 1 reads 2.5 from the array.
        assertEquals(2.5, Nodes.block(new double[] {1.5, 2.5}).getDouble(new Row(null, null, 1)));
        assertEquals(7, Nodes.slot(new int[] {7, 8}).getInt(new Position(0)));
        // block takes one array per value type, and null leaves that type out.
        Source mixed = Nodes.block(null, null, new boolean[] {false, true}, new Object[] {"a", "b"});
        assertTrue(mixed.getBool(new Row(null, null, 1)));
        assertEquals("a", mixed.get(new Row(null, null, 0)));
        // The int array was given as null, so reading an int fails.
        assertThrows(NullPointerException.class, () -> mixed.getInt(new Row(null, null, 0)));
        // slot only reads by Position, so a Row key fails the cast.
        assertThrows(ClassCastException.class, () -> Nodes.slot(new int[] {7}).getInt(new Row(null, null, 0)));
    }

    @Test
    void constantSourceGivesOneValueForEveryKey() {
        Source constant = Nodes.constant(2.9);
        assertEquals(2.9, constant.get("any"));
        // The constant 2.9 read as an int gives 2, with the fraction dropped.
        assertEquals(2, constant.getInt(null));
        // A string constant cannot be read as a double.
        assertThrows(ClassCastException.class, () -> Nodes.constant("x").getDouble(null));
    }

    @Test
    void rowSourceReadsTheLeftOrTheRightKey() {
        Source source = Nodes.block(new int[] {10, 20});
        // The left key points at index 1 and the right at index 0, while the row's own index 5 is
        // out of range and never read.
        Row row = new Row(new Row(null, null, 1), new Row(null, null, 0), 5);
        // Index 1 of {10, 20} gives 20.
        assertEquals(20, Nodes.leftKey(source).getInt(row));
        assertEquals(10, Nodes.rightKey(source).getInt(row));
    }

    @Test
    void negatedSourceTurnsOnlyTheBooleanAround() {
        Source flags = Nodes.block(new boolean[] {true, false});
        Source negated = Nodes.negated(flags);
        assertFalse(negated.getBool(new Row(null, null, 0)));
        assertTrue(negated.getBool(new Row(null, null, 1)));
        // Negating twice gives back the original value true.
        assertTrue(Nodes.negated(negated).getBool(new Row(null, null, 0)));
    }
}
