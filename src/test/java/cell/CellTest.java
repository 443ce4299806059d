/*
 * Checks that a Cell built from a direction and bounds reports position, size and center. For
 * SOUTH the position is mirrored while width and height stay positive.
 */
package cell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import ui.geometry.Bounds;

class CellTest {

    private static Bounds bounds(double x, double y, double width, double height) {
        return new Bounds() {
            public double getX() { return x; }
            public double getY() { return y; }
            public double getWidth() { return width; }
            public double getHeight() { return height; }
        };
    }

    @Test
    void keepsThePositionAndTheSizeOfItsBounds() {
        Cell cell = new Cell(Directions.Direction.NORTH, bounds(4, 6, 10, 20));

        assertEquals(4, cell.left());
        assertEquals(6, cell.top());
        assertEquals(10, cell.width());
        assertEquals(20, cell.height());
        // The center is left plus half the width: 4 + 10 / 2 = 9.
        assertEquals(9, cell.center());
    }

    @Test
    void foldsAnExtentTurnedNegativeIntoThePosition() {
        // facing SOUTH turns (x, y) into (-x, -y)
        Cell cell = new Cell(Directions.Direction.SOUTH, bounds(4, 6, 10, 20));

        // Mirroring makes x run from -4 to -14, and the smaller end becomes left. So left is -14
        // and width stays 10; likewise top is -6 - 20 = -26.
        assertEquals(-14, cell.left());
        assertEquals(10, cell.width());
        assertEquals(-26, cell.top());
        assertEquals(20, cell.height());
    }
}
