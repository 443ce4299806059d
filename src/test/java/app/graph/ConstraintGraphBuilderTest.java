/*
 * Covers two roles of ConstraintGraphBuilder. As a constraint pair, it links two ConstraintNodes
 * in the direction its kind names. Built from a GraphSource, it iterates the source nodes that
 * share its number and keeps minimum distances on edges between them.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConstraintGraphBuilderTest {

    @Test
    void constraintPairConnectsItsNodesAsItsKindSays() {
        ConstraintNode a = new ConstraintNode("a");
        ConstraintNode b = new ConstraintNode("b");
        ConstraintGraphBuilder before = new ConstraintGraphBuilder(a, b, ConstraintKind.BEFORE);
        assertTrue(before.isTrivial());
        assertEquals("a -> b", before.toString());

        // Before connect, the pair and its nodes count as trivial; with BEFORE, connecting makes
        // the pair non-trivial and leaves target b trivial, while AFTER leaves the first node
        // trivial and not the second.
        before.connect();
        assertFalse(before.isTrivial());
        assertTrue(b.isTrivial());

        ConstraintNode c = new ConstraintNode("c");
        ConstraintNode d = new ConstraintNode("d");
        new ConstraintGraphBuilder(c, d, ConstraintKind.AFTER).connect();
        assertTrue(c.isTrivial());
        assertFalse(d.isTrivial());
    }

    private static List<Object> walk(Iterator<?> iterator) {
        List<Object> nodes = new ArrayList<>();
        iterator.forEachRemaining(nodes::add);
        return nodes;
    }

    @Test
    void builderTakesTheNodesOfItsGraphUntilCleared() {
        GraphSource source = new GraphSource();
        Node first = new Node(1, 0, 0);
        source.addNode(first);
        source.addNode(new Node(2, 0, 0));
        // Only nodes created with the same first value as the builder are taken, and each one gets
        // a vertex.
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder(1, source);
        assertEquals(List.of(first), walk(builder.iterator()));
        assertNotNull(first.getVertex());
        assertNotNull(builder.resolve());

        Node later = new Node(1, 0, 0);
        source.addNode(later);
        // build picks up nodes added to the source since construction.
        builder.build();
        assertEquals(List.of(first, later), walk(builder.iterator()));

        // clear drops the node list, so a later iterator call throws.
        builder.clear();
        assertThrows(NullPointerException.class, builder::iterator);
    }

    @Test
    void minDistanceIsTheGapPlusBothExtentsAndOnlyEverRises() {
        GraphSource source = new GraphSource();
        Node left = new Node(1, 0, 3);
        Node right = new Node(1, 2, 0);
        source.addNode(left);
        source.addNode(right);
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder(1, source);

        // Left's third constructor value is 3 and right's second is 2, so a gap of 4 stores 3 + 4
        // + 2 = 9.
        Edge edge = builder.setMinDistance(left, right, 4);
        assertEquals(9, builder.getMinDistance(edge));
        // Setting again reuses the same edge and keeps the larger value: a gap of 1 would give 6,
        // below 9, so 9 stays; a gap of 10 gives 15.
        assertSame(edge, builder.setMinDistance(left, right, 1));
        assertEquals(9, builder.getMinDistance(edge));
        assertSame(edge, builder.setMinDistance(left, right, 10));
        assertEquals(15, builder.getMinDistance(edge));

        Node other = new Node(2, 0, 0);
        // A node never added to the source is refused with a RuntimeException.
        RuntimeException e = assertThrows(RuntimeException.class, () -> builder.setMinDistance(left, other, 4));
        assertEquals("Invalid call to set min-dist !", e.getMessage());
    }
}
