/*
 * Splits a rectangle into a columns-by-rows array of aggregate cells that share one threshold.
 * getCell maps a point to its cell by floor division, and clamps the result so that every point
 * lands in some cell. getAdjacent and getSurrounding return the square ring of cells at distance 1
 * or 2 around a given cell.
 */
package spatial;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of cells over a rectangle of the plane. Points outside fall in the nearest border cell.
 */
public class Grid {
    private final double minX;
    private final double minY;
    private final double cellWidth;
    private final double cellHeight;
    private final AggregateCell[][] cells;

    public Grid(double minX, double minY, double width, double height, int columns, int rows, double threshold) {
        this.minX = minX;
        this.minY = minY;
        // The floor of Double.MIN_VALUE keeps a zero width from dividing by zero in index; points
        // then fall in the first or last column.
        this.cellWidth = Math.max(width / columns, Double.MIN_VALUE);
        this.cellHeight = Math.max(height / rows, Double.MIN_VALUE);
        cells = new AggregateCell[columns][rows];
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                cells[i][j] = new AggregateCell(threshold);
            }
        }
    }

    public Cell getCell(double x, double y) {
        return cells[index(x, minX, cellWidth, cells.length)][index(y, minY, cellHeight, cells[0].length)];
    }

    public Cell[][] getCells() {
        return cells;
    }

    /**
     * The cells that touch the given one.
     */
    public List getAdjacent(Cell cell) {
        return ring(cell, 1);
    }

    /**
     * The cells one further out than the adjacent ones.
     */
    public List getSurrounding(Cell cell) {
        return ring(cell, 2);
    }

    private List ring(Cell cell, int distance) {
        List result = new ArrayList();
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // Cells are matched by identity, so a cell that is not in this grid yields an
                // empty list.
                if (cells[i][j] != cell) {
                    continue;
                }
                for (int a = i - distance; a <= i + distance; a++) {
                    for (int b = j - distance; b <= j + distance; b++) {
                        // Chebyshev distance: at distance 1 around (2,2), this keeps the 8 cells
                        // from (1,1) to (3,3) but not the centre.
                        boolean onRing = Math.max(Math.abs(a - i), Math.abs(b - j)) == distance;
                        if (onRing && a >= 0 && b >= 0 && a < cells.length && b < cells[a].length) {
                            result.add(cells[a][b]);
                        }
                    }
                }
                return result;
            }
        }
        return result;
    }

    private static int index(double value, double min, double size, int count) {
        // With min 0 and size 10, value 25 gives index 2, and value -5 gives -1, which is clamped
        // to 0.
        int index = (int) Math.floor((value - min) / size);
        return Math.max(0, Math.min(count - 1, index));
    }
}
