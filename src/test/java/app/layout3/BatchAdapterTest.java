/*
 * Checks that BatchAdapter forwards size limits and auto-bounds calls to the feature and size
 * provider of its LayoutDelegate. Without a delegate it answers with fixed defaults and accepts
 * setters without failing.
 */
package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import layout.core.LayoutDelegate;
import layout.core.SizeConstraintProvider;
import layout.geom.Bounds;
import layout.geom.Size2D;

class BatchAdapterTest {

    @Test
    void forwardsToTheDelegatesFeatures() {
        // A Feature that is on and stores the bounds passed to updateBounds, returning them from
        // getAutoBounds so the test can see what the adapter forwards.
        PartitionOrientationTest.Feature feature = new PartitionOrientationTest.Feature(true) {
            Bounds updated;

            public void updateBounds(Bounds bounds) {
                updated = bounds;
            }

            public Bounds getAutoBounds() {
                return updated;
            }
        };
        SizeConstraintProvider sizes = new SizeConstraintProvider() {
            public Size2D getMinimumSize() {
                return new Size2D(10, 20);
            }

            public Size2D getMaximumSize() {
                return new Size2D(30, 40);
            }
        };
        LayoutDelegate delegate = new LayoutDelegate() {
            public AutoBoundsFeature getAutoBoundsFeature() {
                return feature;
            }

            public SizeConstraintProvider getSizeConstraintProvider() {
                return sizes;
            }
        };
        BatchAdapter adapter = new BatchAdapter(delegate);
        assertEquals(new Size2D(10, 20), adapter.getMinimumSize());
        assertEquals(new Size2D(30, 40), adapter.getMaximumSize());
        // The insets reach the feature through updateBounds as top 1, left 2, bottom 3, right 4,
        // which getAutoBounds then returns.
        adapter.setInsets(new Insets(1, 2, 3, 4));
        assertEquals(new Bounds(1, 2, 3, 4), adapter.getAutoBounds());
        // Turning auto bounds off goes through to the feature, which was created on.
        adapter.setAutoBounds(false);
        assertFalse(adapter.isAutoBounds());
        // createCopy wraps the given delegate in a new BatchAdapter.
        assertSame(delegate, ((BatchAdapter) adapter.createCopy(delegate)).getDelegate());
    }

    @Test
    void withoutDelegateGivesNeutralDefaults() {
        BatchAdapter adapter = new BatchAdapter();
        // Without a delegate the maximum size is unbounded at Double.MAX_VALUE on both axes and
        // the minimum is zero.
        assertEquals(new Size2D(Double.MAX_VALUE, Double.MAX_VALUE), adapter.getMaximumSize());
        assertEquals(new Size2D(0, 0), adapter.getMinimumSize());
        assertEquals(new Bounds(0, 0, 0, 0), adapter.getAutoBounds());
        // A width and height of -1 make an empty rectangle at the origin.
        assertEquals(new Rectangle(0, 0, -1, -1), adapter.getBounds2D());
        assertFalse(adapter.isAutoBounds());
        assertDoesNotThrow(() -> adapter.setInsets(new Insets(1, 1, 1, 1)));
    }
}
