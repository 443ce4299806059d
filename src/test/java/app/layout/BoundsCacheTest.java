/*
 * Checks that BoundsCache.create wraps a ui element and fails with ClassCastException on anything
 * else, and that reset returns the box's slot for an item.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BoundsCacheTest {

    @Test
    void wrapsElementsAndGivesEachItemItsSlot() {
        LayoutBox box = new LayoutBox(new LayoutEngine.Scene.LayoutHost(null, null));
        BoundsCache cache = new BoundsCache();
        ui.model.Element element = new ui.model.Element() { };
        assertSame(element, cache.create(box, element).getElement());
        assertThrows(ClassCastException.class, () -> cache.create(box, "not an element"));
        ui.model.Item item = new ui.model.Item() { };
        assertSame(box.slotFor(item), cache.reset(box, item));
    }
}
