/*
 * Exercises LayoutBox against a small in-memory model that is both the source of item figures and
 * the pool that receives its released buffers. The tests cover attaching children to a shared
 * measure, averaging figure sizes, centring figures on their anchors, scaling by child count and
 * releasing to the owning pool once. They also cover the state bits, running sums and edge values
 * of ActionStepC steps.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import core.model.Figure;
import shared.pool.Pool;

class LayoutBoxTest {

    /** Items drawn as figures; also the pool that owns the box's buffers. */
    static class Model implements core.model.Deduper, Pool {
        /**
         * Insertion-ordered, so the cursor walks items in the order they were added.
         */
        final Map<Item, Shape> figures = new LinkedHashMap<>();
        final List<Object> released = new ArrayList<>();

        Shape add(double x, double y, double w, double h) {
            Shape shape = new Shape();
            shape.setLocation(x, y);
            shape.w = w;
            shape.h = h;
            figures.put(new Item() { }, shape);
            return shape;
        }

        public int getTextIndex() {
            return 0;
        }

        public int getCount() {
            return figures.size();
        }

        public ItemCursor cursor() {
            // Iterates a copy of the keys, so items added while the cursor runs do not disturb it.
            Iterator<Item> items = new ArrayList<>(figures.keySet()).iterator();
            return new ItemCursor() {
                public boolean hasNext() {
                    return items.hasNext();
                }

                public Item next() {
                    return items.next();
                }
            };
        }

        public Figure figureFor(Item item) {
            return figures.get(item);
        }

        public void release(Object buffer) {
            released.add(buffer);
        }
    }

    static class Shape implements Figure {
        double x, y, w, h;
        /**
         * Counts apply calls so a test can check that a figure was committed exactly once.
         */
        int applied;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public double getWidth() {
            return w;
        }

        public double getHeight() {
            return h;
        }

        public void setLocation(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public void apply() {
            applied++;
        }
    }

    /**
     * Wraps the model in a host whose first argument is null; passing a null model gives a box
     * with no figures.
     */
    private static LayoutBox box(Model model) {
        return new LayoutBox(new LayoutEngine.Scene.LayoutHost(null, model));
    }

    @Test
    void attachesEachChildToOneMeasureAndRemovesTheFirstEqualOne() {
        LayoutBox box = box(null);
        LayoutChild first = new LayoutChild();
        LayoutChild second = new LayoutChild();
        box.add(first);
        box.add(second);
        // Adding first twice and then removing it once leaves one first attached, and removing a
        // child never added throws nothing.
        box.add(first);
        box.remove(first);
        box.remove(new LayoutChild());
        // Layout hands each attached child the same measure, carrying the gap 5.
        box.layout(null, 0, 0, 100, 50, 5);
        assertNotNull(first.getMeasure());
        assertSame(first.getMeasure(), second.getMeasure());
        assertEquals(5.0, first.getMeasure().getGap());
        box.remove(first);
        box.remove(second);
        LayoutChild.Measure before = second.getMeasure();
        // With no children attached, layout leaves the old measure on second.
        box.layout(null, 0, 0, 100, 50, 5);
        assertSame(before, second.getMeasure());
    }

    @Test
    void averagesTheOwnersFigures() {
        Model model = new Model();
        model.add(0, 0, 4, 2);
        model.add(0, 0, 8, 6);
        LayoutBox box = box(model);
        // Widths 4 and 8 average 6 and heights 2 and 6 average 4, while the area is the mean of 8
        // and 48, which is 28, not 6 times 4.
        assertEquals(6.0, box.width());
        assertEquals(4.0, box.height());
        assertEquals(28.0, box.area());
        Result result = box.compute();
        assertEquals(4.0, result.getHeight());
        assertEquals(28.0, result.getArea());
        // An empty model gives width 0.
        assertEquals(0.0, box(new Model()).width());
    }

    @Test
    void centresEachFigureOnItsAnchor() {
        Model model = new Model();
        Shape shape = model.add(0, 0, 40, 20);
        LayoutBox box = box(model);
        Item item = model.figures.keySet().iterator().next();
        // The anchor at 100, 50 is the figure's centre, so the 40 by 20 figure goes to 80, 40 and
        // is applied once.
        box.getStepFor(item).moveTo(100, 50, 0);
        box.center();
        assertEquals(80.0, shape.x);
        assertEquals(40.0, shape.y);
        assertEquals(1, shape.applied);
    }

    @Test
    void scalesTheBaseHeightByTheNumberOfChildren() {
        Model model = new Model();
        model.add(0, 0, 5, 10);
        LayoutBox box = box(model);
        box.setChildren(Arrays.asList(1, 2, 3, 4));
        // Base height 10 over four children gives 2.5.
        assertEquals(2.5, box.scaledSize());
    }

    @Test
    void releasesItsBuffersOnlyToTheOwningPool() {
        Model model = new Model();
        LayoutBox box = box(model);
        // A pool other than the owner is refused; the owner gets two buffers, null then a Map, and
        // a second release throws.
        assertThrows(IllegalStateException.class, () -> box.release(new Model()));
        box.release(model);
        assertEquals(2, model.released.size());
        assertNull(model.released.get(0));
        assertTrue(model.released.get(1) instanceof Map);
        assertThrows(IllegalStateException.class, () -> box.release(model));
    }

    @Test
    void stepIsActiveAndDoneByItsBits() {
        LayoutBox box = box(null);
        LayoutBox.ActionStepC target = box.new ActionStepC();
        target.setTarget(box);
        LayoutBox.ActionStepC step = box.new ActionStepC(new Host() { });
        assertFalse(step.isActive());
        step.setActive(true);
        assertTrue(step.isActive());
        assertFalse(step.isDone());
        step.setPinned(true);
        assertTrue(step.isDone());
        step.setOrigin(20, 40);
        assertEquals(15.0, step.getRatio());
        // A nonzero static depth changes setActive so the step is no longer done, and the finally
        // block restores 0 so other tests are not affected.
        LayoutBox.depth = 1;
        try {
            step.setActive(true);
            assertFalse(step.isDone());
        } finally {
            LayoutBox.depth = 0;
        }
    }

    @Test
    void stepsKeepTheBoxsRunningSumsAndReportTheirMoves() {
        LayoutBox box = box(null);
        int version = box.version();
        LayoutBox.ActionStepC step = box.new ActionStepC();
        step.step(2, 0, 0);
        step.step(3, 0, 0);
        // sum of squares: 4, then 4 - 4 + 9
        assertEquals(9.0, box.leftEdge());
        // Moving x to 5 makes leftEdge 34, that is 9 plus 25, and the three moves raise the
        // version by 3.
        step.setX(5);
        assertEquals(5.0, step.getPosition().getX());
        assertEquals(34.0, box.leftEdge());
        assertEquals(version + 3, box.version());
    }

    @Test
    void stepEdgesLieAboutTheBoxWidth() {
        LayoutBox box = box(null);
        LayoutBox.ActionStepC step = box.new ActionStepC();
        step.setRatio(10.9);
        step.configure(new StepSpec() {
            public double getValue() {
                return 1;
            }

            public double getRight() {
                return 4;
            }

            public double getDrag() {
                return 0.5;
            }
        });
        // Left and right come out as 8 and 12 from ratio 10.9 and the spec, while drag is passed
        // through from the spec unchanged.
        assertEquals(8.0, step.getLeft());
        assertEquals(12.0, step.getRight());
        assertEquals(0.5, step.getDrag());
    }
}
