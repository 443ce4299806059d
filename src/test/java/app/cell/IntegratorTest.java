/*
 * Exercises Integrator's clamped settings, its resizing of an element's children to fill the
 * element's own size, the steps onUpdate runs on an Engine.Context, and the angle sum it computes
 * over an outline of vertices. The static RunState.complete flag is shared by all tests and
 * changes how far onUpdate goes, so it is reset after each one.
 */
package app.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;

import geometry.polygon.Vertex;
import model.chain.ItemSet;
import model.chain.ListNode;
import model.tree.Element;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class IntegratorTest {
    private final Integrator integrator = new Integrator();

    @AfterEach
    void resetRunState() {
        RunState.complete = false;
    }

    @Test
    void keepsHueAndFactorInTheirRanges() {
        // Hue values are clamped to 1..359 and the factor to 0.05..1.0, so out-of-range input is
        // corrected rather than refused.
        integrator.setHueStart(0);
        assertEquals(1, integrator.getHueStart());
        integrator.setHueStart(400);
        assertEquals(359, integrator.getHueStart());
        integrator.setHueEnd(-5);
        assertEquals(1, integrator.getHueEnd());
        integrator.setFactor(-3);
        assertEquals(0.05, integrator.getFactor());
        integrator.setFactor(2.5);
        assertEquals(1.0, integrator.getFactor());
    }

    /**
     * Builds an element of the given size with one child per listed size, in order.
     */
    private static Element parent(double size, double... childSizes) {
        Element element = new Element(size);
        for (double childSize : childSizes) {
            element.add(new Element(childSize));
        }
        return element;
    }

    private static double[] childSizes(Element element) {
        double[] sizes = new double[element.childCount()];
        int i = 0;
        for (model.tree.ElementCursor cursor = element.children(); cursor.ok(); cursor.next()) {
            sizes[i++] = cursor.current().getSize();
        }
        return sizes;
    }

    @Test
    void growsChildrenEvenlyToFillTheTarget() {
        // The children sum to 6 under a target of 10, so each grows by half of the 4 left, from 3
        // to 5.
        Element element = parent(10, 3, 3);

        integrator.integrate(element);

        assertEquals(5.0, childSizes(element)[0]);
        assertEquals(5.0, childSizes(element)[1]);
    }

    @Test
    void shrinksChildrenThatOverflowBeforeFillingTheRest() {
        Element element = parent(10, 6, 6);

        integrator.integrate(element);

        // 6 / 1.5 = 4 each, then half of the 2 left goes to each child
        assertEquals(5.0, childSizes(element)[0]);
        assertEquals(5.0, childSizes(element)[1]);
    }

    /**
     * Entries go in as 1, 3, 2 so that any sort visibly changes their order.
     */
    private static Engine.Context context() {
        Engine.Context context = new Engine.Context();
        context.add(1);
        context.add(3);
        context.add(2);
        return context;
    }

    @Test
    void updateRunsEveryStepWhenTheRunIsComplete() {
        // With the run complete every step runs: the entries are sorted by the reversed comparator
        // and the context ends up finished.
        RunState.complete = true;
        integrator.setComparator(Comparator.reverseOrder());
        Engine.Context context = context();

        integrator.onUpdate(context);

        assertEquals(List.of(3, 2, 1), context.getEntries());
        assertTrue(context.isFinished());
    }

    @Test
    void updateStopsAfterTheFirstStepThatRan() {
        // The run is not complete here, so the first step that runs is not the sort: the entries
        // stay as given and the context stays unfinished. A new Integrator with no comparator also
        // leaves its context unfinished.
        integrator.setComparator(Comparator.reverseOrder());
        Engine.Context withComparator = context();

        integrator.onUpdate(withComparator);

        assertEquals(List.of(1, 3, 2), withComparator.getEntries());
        assertFalse(withComparator.isFinished());

        Engine.Context plain = context();
        new Integrator().onUpdate(plain);
        assertFalse(plain.isFinished());
    }

    @Test
    void sumsTheOutlineAnglesSeenFromBelowTheFirstVertex() {
        // The outline runs a (0, 0), b (1, 1), c (2, 0), with lower and upper both 1.
        Node3 node = new Node3();
        node.lower = 1;
        node.upper = 1;
        node.nodes.add(new Vertex(0, 0, "a"));
        node.nodes.add(new Vertex(1, 1, "b"));
        node.nodes.add(new Vertex(2, 0, "c"));
        ItemSet items = new ItemSet();
        items.add(node);

        double sum = integrator.integrate(items);

        // seen from (-1, 1): the forward walk stops at slope -1, the backward one at -1/3
        assertEquals(45.0, node.startAngle, 1e-9);
        // The backward slope of -1/3 gives about -18.43 degrees, so with the 45 above the returned
        // sum is about 26.57.
        assertEquals(Math.toDegrees(Math.atan(-1.0 / 3)), node.endAngle, 1e-9);
        assertEquals(node.startAngle + node.endAngle, sum, 1e-9);
        // The vertex after the first, b, is marked; the first vertex stays unmarked.
        ListNode stop = node.nodes.first().next();
        assertTrue(stop.isMarked());
        assertFalse(node.nodes.first().isMarked());
    }
}
