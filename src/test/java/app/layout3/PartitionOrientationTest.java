/*
 * Checks that PartitionOrientation prepares a ConnectionManager host for a grouped layout and
 * undoes it afterwards. prepareAll switches off the auto-bounds features and auto-resizing shapes
 * of the node views and installs group providers built from the host's Record. restoreAll puts
 * back the previous providers and switch states, and a second call changes nothing. Feature counts
 * every setAutoBounds call, view wraps a feature in a LayoutDelegate, and the host holds two nodes
 * with features and one plain node.
 */
package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

import app.grouping.GroupKeys;
import core.geom.BoxInsets;
import core.graph.view.ConnectionManager;
import graph.base.Node;
import graph.base.ValueProvider;
import layout.core.LayoutDelegate;
import layout.core.SizeConstraintProvider;
import layout.geom.Bounds;
import layout.geom.Size2D;

class PartitionOrientationTest {

    /**
     * An auto-bounds feature with fixed bounds (1, 2, 3, 4) whose flag can be read directly and
     * whose switches field counts every call to setAutoBounds.
     */
    static class Feature implements AutoBoundsFeature {
        boolean on;
        int switches;

        Feature(boolean on) {
            this.on = on;
        }

        public Bounds getAutoBounds() {
            return new Bounds(1, 2, 3, 4);
        }

        public void setInsets(Insets insets) {
        }

        public void updateBounds(Bounds bounds) {
        }

        public boolean isAutoBounds() {
            return on;
        }

        public void setAutoBounds(boolean autoBounds) {
            on = autoBounds;
            switches++;
        }

        public Rectangle2D getBounds2D() {
            return null;
        }
    }

    /**
     * Wraps a feature in a delegate that has no size constraints.
     */
    static LayoutDelegate view(AutoBoundsFeature feature) {
        return new LayoutDelegate() {
            public AutoBoundsFeature getAutoBoundsFeature() {
                return feature;
            }

            public SizeConstraintProvider getSizeConstraintProvider() {
                return null;
            }
        };
    }

    ConnectionManager host = new ConnectionManager();
    Node a = host.createNode();
    Node b = host.createNode();
    Node plain = host.createNode();
    Feature featureA = new Feature(true);
    Feature featureB = new Feature(false);

    PartitionOrientationTest() {
        host.setNodeView(a, view(featureA));
        host.setNodeView(b, view(featureB));
    }

    @Test
    void prepareSwapsTheGroupProvidersAndRestorePutsThemBack() {
        // The Record belongs to the host, and add takes a node, its parent and whether it is a
        // group, making a a top-level group and b a non-group child of a.
        Record record = new Record(host);
        record.add(a, null, true);
        record.add(b, a, false);
        PartitionOrientation p = new PartitionOrientation(host);
        p.prepareAll();

        // Both features end up off; b's was off already.
        assertFalse(featureA.on);
        assertFalse(featureB.on);
        assertTrue(host.getProvider(GroupKeys.GROUP_KEY).getBool(a));
        assertSame(a, host.getProvider(GroupKeys.PARENT_ID_KEY).get(b));
        assertSame(b, host.getProvider(GroupKeys.NODE_ID_KEY).get(b));
        ValueProvider insets = host.getProvider(GroupKeys.INSETS_KEY);
        // A group node's insets come from its feature's auto bounds, a node without a view gets 15
        // on every side, and a's minimum size is zero.
        assertEquals(new Bounds(1, 2, 3, 4), insets.get(a));
        assertEquals(new BoxInsets(15, 15, 15, 15), insets.get(plain));
        assertEquals(new Size2D(0, 0), host.getProvider(GroupKeys.MIN_SIZE_KEY).get(a));

        // Only features that were on before prepareAll are switched back on, so featureB stays
        // off.
        p.restoreAll();
        assertTrue(featureA.on);
        assertFalse(featureB.on);
        // None of the five keys had a provider before, so restore leaves each of them empty.
        for (Object key : new Object[] { GroupKeys.GROUP_KEY, GroupKeys.NODE_ID_KEY, GroupKeys.PARENT_ID_KEY,
                GroupKeys.INSETS_KEY, GroupKeys.MIN_SIZE_KEY }) {
            assertNull(host.getProvider(key), key.toString());
        }
        // A second restoreAll makes no further setAutoBounds calls.
        int switches = featureA.switches;
        p.restoreAll();
        assertEquals(switches, featureA.switches);
    }

    @Test
    void groupShapeAutoResizesOnlyOutsideTheLayout() {
        PolygonShape shape = new PolygonShape();
        shape.setAutoResize(true);
        host.setNodeView(plain, shape);
        // plain becomes a top-level group whose view is a PolygonShape with auto-resize on.
        new Record(host).add(plain, null, true);
        PartitionOrientation p = new PartitionOrientation(host);
        p.prepareAll();
        assertFalse(shape.isAutoResize());
        p.restoreAll();
        assertTrue(shape.isAutoResize());
    }

    @Test
    void savedProvidersComeBackAfterRestore() {
        // The Record is empty, but a GROUP provider already on the host is saved by prepareAll,
        // replaced for the run and put back by restoreAll.
        new Record(host);
        ValueProvider groups = new NodeValueMap();
        host.addProvider(GroupKeys.GROUP_KEY, groups);
        PartitionOrientation p = new PartitionOrientation(host);
        p.prepareAll();
        assertNotSame(groups, host.getProvider(GroupKeys.GROUP_KEY));
        p.restoreAll();
        assertSame(groups, host.getProvider(GroupKeys.GROUP_KEY));
    }

    @Test
    void flagCountsOnlyGroupsWithChildren() {
        Record record = new Record(host);
        record.add(a, null, true);
        record.add(b, null, true);
        // a has plain as a child while b has none.
        record.add(plain, a, false);
        PartitionOrientation p = new PartitionOrientation(host);
        p.setOnlyGroupsWithChildren(true);
        // updateState alone installs the group providers; with the flag set only groups with
        // children count, so b is not a group.
        p.updateState();
        ValueProvider groups = host.getProvider(GroupKeys.GROUP_KEY);
        assertTrue(groups.getBool(a));
        assertFalse(groups.getBool(b));
    }

    @Test
    void withoutRecordOnlyTheRefreshRuns() {
        PartitionOrientation p = new PartitionOrientation(host);
        // With no Record on the host, prepareAll installs no providers and leaves featureA on.
        p.prepareAll();
        assertTrue(featureA.on);
        assertNull(host.getProvider(GroupKeys.INSETS_KEY));
        // By the end featureA has had setAutoBounds called twice and featureB, which is off, none.
        p.refreshAutoBounds();
        assertEquals(2, featureA.switches);
        assertEquals(0, featureB.switches);
    }
}
