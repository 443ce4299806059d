/*
 * Checks ConnectionManager.process on a small Model. A node with a SIZE attribute takes that
 * extent's width, the ORDER anchors are reordered into each edge's values, one completed pass is
 * counted and the ITERATIONS option becomes 5. The static Controller.halted flag makes process
 * leave the edge values and the pass count alone, so it is cleared after every test.
 */
package app.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import engine.metrics.Extent;
import engine.runtime.Counters;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

    @AfterEach
    void clearHalt() {
        Controller.halted = false;
    }

    @Test
    void processWidensNodesToTheirSizeAndSortsOrderedAnchors() {
        Model model = new Model();
        Node wide = model.addNode(10, 20);
        Node plain = model.addNode(30, 30);
        Edge edge = model.addEdge(wide, plain);
        Anchor last = new Anchor(2);
        Anchor middle = new Anchor(0);
        Anchor first = new Anchor(1);
        AttributeMap sizes = new AttributeMap();
        // The 15 by 5 extent widens the node from 10 to 15, but its height stays 20, so only the
        // width is taken.
        sizes.set(wide, new Extent(15, 5));
        model.setAttribute(NodeAttributes.SIZE, sizes);
        AttributeMap orders = new AttributeMap();
        // Given as 2, 0, 1, the anchors come out as 1, 0, 2.
        orders.set(edge, new Anchor[] {last, middle, first});
        model.setAttribute(EdgeAttributes.ORDER, orders);
        // The pass counter is static and shared, so the test compares against its value before the
        // run.
        int passes = Counters.completedPasses;

        new ConnectionManager().process(model);

        assertEquals(15, model.extentOf(wide).width);
        assertEquals(20, model.extentOf(wide).height);
        assertEquals(30, model.extentOf(plain).width);
        assertEquals(List.of(first, middle, last), edge.getValues());
        assertEquals(passes + 1, Counters.completedPasses);
        assertEquals(5, model.getOption(Layout.ITERATIONS).getValue());
    }

    @Test
    void haltedRunLeavesAnchorsAndPassesAsTheyAre() {
        Model model = new Model();
        Node node = model.addNode(10, 20);
        Edge edge = model.addEdge(node, node);
        AttributeMap orders = new AttributeMap();
        orders.set(edge, new Anchor[] {new Anchor(2), new Anchor(1)});
        model.setAttribute(EdgeAttributes.ORDER, orders);
        int passes = Counters.completedPasses;
        Controller.halted = true;

        new ConnectionManager().process(model);

        assertNull(edge.getValues());
        assertEquals(passes, Counters.completedPasses);
    }
}
