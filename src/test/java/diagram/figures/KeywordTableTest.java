/*
 * Checks a KeywordTable figure placed at an anchor plus an offset. The tests cover its corner
 * bounds, the bounds shown after refresh, hit testing, and growing a rectangle.
 */
package diagram.figures;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

class KeywordTableTest {

    private KeywordTable figure() {
        KeywordTable figure = new KeywordTable();
        Anchor anchor = new Anchor(10, 10);
        anchor.setView(new AnchorView());
        figure.setAnchor(anchor);
        figure.setOffset(5, 0);
        figure.setSize(20, 10);
        return figure;
    }

    @Test
    void boundsAreTheAnchorMovedByTheOffsetAndRefreshShowsThem() {
        KeywordTable figure = figure();
        // Anchor (10, 10) plus offset (5, 0) places the 20 by 10 box at (15, 10).
        assertEquals(new Rectangle2D.Double(15, 10, 20, 10), figure.getCorner());
        figure.refresh();
        assertEquals(new Rectangle2D.Double(15, 10, 20, 10), figure.anchor.getView().getBounds());
    }

    @Test
    void hitTestCountsTouchingEdges() {
        KeywordTable figure = figure();
        // The box's right edge is 15 + 20 = 35 and its bottom is 10 + 10 = 20. A point exactly
        // there hits, while x 36 misses.
        assertTrue(figure.contains(35, 20, 1, 1));
        assertFalse(figure.contains(36, 20, 1, 1));
    }

    @Test
    void adjustStartsAnEmptyRectangleFromTheFigureAndGrowsAnyOther() {
        // A negative width makes this rectangle empty, so adjust replaces it with the figure's
        // bounds. The 5 by 5 rectangle is unioned instead, reaching 35 by 20.
        Rectangle2D empty = new Rectangle2D.Double(0, 0, -1, 0);
        figure().adjust(empty);
        assertEquals(new Rectangle2D.Double(15, 10, 20, 10), empty);
        Rectangle2D rect = new Rectangle2D.Double(0, 0, 5, 5);
        figure().adjust(rect);
        assertEquals(new Rectangle2D.Double(0, 0, 35, 20), rect);
    }
}
