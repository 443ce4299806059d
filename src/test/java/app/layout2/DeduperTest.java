/*
 * Checks both forms of Deduper: a grid of point cells made with two arguments and an interval band
 * made with four. Grid canvases are filed and visited by a point, and band values are derived from
 * the bounds.
 */
package app.layout2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.geometry.Interval;
import core.geometry.Bounds;
import core.graphics.Canvas;

class DeduperTest {

    static class Recorder implements Canvas {
        final List<String> visits = new ArrayList<>();

        public void visit(double x, double y) {
            visits.add(x + "," + y);
        }
    }

    @Test
    void pointGridKeepsCanvasesInTheCellOfTheirPoint() {
        Deduper grid = new Deduper(10, 10);
        Recorder canvas = new Recorder();
        // The bounds (10, 0, 4, 2) have their centre at (12, 1), which with cells 10 wide falls in
        // the cell spanning x 10 to 20 and y 0 to 10.
        grid.addCenter(canvas, new Bounds(10, 0, 4, 2));
        assertEquals(List.of(canvas), grid.cellAt(12, 1).getCanvases());
        assertSame(grid.cellAt(12, 1), grid.cellAt(19.9, 9.9));
        assertTrue(grid.cellAt(20, 1).getCanvases().isEmpty());
        // Points at x 20 and x -1 fall outside that cell and find no canvas.
        assertTrue(grid.cellAt(-1, 1).getCanvases().isEmpty());

        grid.addAt(canvas, 3, 4);
        grid.visitAt(canvas, 3, 4);
        grid.visitAt(canvas, 5, 5);
        grid.visitCenter(canvas, new Bounds(2, 3, 2, 2));
        // Only visits at the exact point where the canvas was added reach it, even though (5, 5)
        // shares the cell of (3, 4); the centre (3, 4) of the last bounds records a second visit.
        assertEquals(List.of("3.0,4.0", "3.0,4.0"), canvas.visits);
        assertInstanceOf(PointCell.class, grid.pointCellAt(55, 55));
    }

    @Test
    void intervalBandDerivesItsValuesFromTheBounds() {
        Deduper band = new Deduper(2, 5, 4, 2);
        assertEquals(6.0, band.getMidWidthHalf());
        assertEquals(4.0, band.getMidMinusWidthHalf());
        assertEquals(3.0, band.getCenter());

        Interval a = new Interval(0, 1);
        band.addInterval(a);
        band.addInterval(new Interval(1, 2));
        band.removeInterval(a);
        assertEquals(1, band.intervalCount());
        // getIntervals hands back the live list, so clearing it empties the band.
        band.getIntervals().clear();
        assertEquals(0, band.intervalCount());
    }
}
