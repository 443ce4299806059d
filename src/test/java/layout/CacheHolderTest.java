/*
 * Checks how CacheHolder copies settings from another holder or from a plain BaseLayout. It also
 * checks that createMap builds a fresh map from node types to handlers, in which some types share
 * a handler instance.
 */
package layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import app.model.Nodes;
import app.model.graph.GraphNode;

class CacheHolderTest {

    @Test
    void copiesTheSettingsOfAnotherHolder() {
        CacheHolder source = new CacheHolder();
        source.setScale(2.0);
        source.setEnabled(false);
        source.setPadding(3.0);

        // The copy constructor takes scale, enabled and padding from the source holder.
        CacheHolder copy = new CacheHolder(source);

        assertEquals(2.0, copy.getScale());
        assertFalse(copy.isEnabled());
        assertEquals(3.0, copy.getPadding());
    }

    @Test
    void takesOnlyTheBaseSettingsOfAnotherLayout() {
        BaseLayout source = new BaseLayout();
        source.x = 5.0;

        // From a BaseLayout only the base field x carries over, and scale and enabled stay at 1.0
        // and true.
        CacheHolder copy = new CacheHolder(source);

        assertEquals(5.0, copy.x);
        assertEquals(1.0, copy.getScale());
        assertTrue(copy.isEnabled());
    }

    @Test
    void mapsNodeTypesToSharedHandlersInANewMapEachCall() {
        Map map = CacheHolder.createMap();

        // Seven node types are mapped, and several of them point to the same handler object.
        assertEquals(7, map.size());
        assertSame(map.get(Nodes.Box.class), map.get(Nodes.Stack.class));
        assertSame(map.get(GraphNode.Anchor.class), map.get(Nodes.Label.class));
        assertInstanceOf(ConstraintGraphBuilder.class, map.get(Nodes.Row.class));
        assertInstanceOf(DefaultHandler.class, map.get(Nodes.Leaf.class));
        // Each call builds a new map, so changing one map does not change the next.
        assertNotSame(map, CacheHolder.createMap());
    }
}
