/*
 * Checks that Deduper.apply reserves a space for the element flagged in the DuplicateFlags map,
 * taking its box shrunk by its margin Insets. An unpinned element inside that space is moved out,
 * while the flagged element and pinned elements keep their places. Without the flag map nothing is
 * reserved and links stay unset.
 */
package app.cache;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;

import app.PinnedFlags;
import core.layout.LayoutNode;
import core.model.Element;
import core.model.PropertyMap;
import filter.MarginSettings;
import graph.geom.Rect;
import org.junit.jupiter.api.Test;

class DeduperTest {

    @Test
    void reservesTheFlaggedElementsBoxShrunkByItsMargins() {
        LayoutNode layout = new LayoutNode();
        Element flagged = layout.add(10, 0, 100, 50);
        Element other = layout.add(20, 10, 30, 30);
        Element pinned = layout.add(40, 5, 10, 10);
        PropertyMap duplicates = new PropertyMap();
        duplicates.setBool(flagged, true);
        layout.setMap(DuplicateFlags.KEY, duplicates);
        PropertyMap margins = new PropertyMap();
        // The java.awt.Insets order is top 2, left 5, bottom 3, right 5.
        margins.set(flagged, new Insets(2, 5, 3, 5));
        layout.setMap(MarginSettings.KEY, margins);
        PropertyMap pins = new PropertyMap();
        pins.setBool(pinned, true);
        layout.setMap(PinnedFlags.KEY, pins);

        new Deduper().apply(layout);

        Rect space = layout.getSpaces().get(0);
        // From the box (10, 0, 100, 50): x = 10 + 5 = 15, y = 0 + 2 = 2, width = 100 − 5 − 5 = 90
        // and height = 50 − 2 − 3 = 45.
        assertEquals(15, space.getX());
        assertEquals(2, space.getY());
        assertEquals(90, space.getWidth());
        assertEquals(45, space.getHeight());
        // the unpinned element moves out of the space; the flagged and the pinned one stay
        assertEquals(105, layout.getX(other));
        assertEquals(10, layout.getX(flagged));
        assertEquals(40, layout.getX(pinned));
    }

    @Test
    void withoutDuplicateFlagsNothingIsReserved() {
        LayoutNode layout = new LayoutNode();
        layout.add(0, 0, 10, 10);
        new Deduper().apply(layout);
        assertTrue(layout.getSpaces().isEmpty());
        assertNull(layout.getLinks());
    }
}
