package app.layout2;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits the plane into cells of one size; a cell is made on the first lookup of a point in it.
 */
public class CellGrid {
  protected final double cellWidth;
  protected final double cellHeight;
  private final Map<Long, Cell> cells = new HashMap<>();

  // Cells one unit square.
  protected CellGrid() {
    this(1.0, 1.0);
  }

  public CellGrid(double cellWidth, double cellHeight) {
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
  }

  public Cell cellAt(double x, double y) {
    // floor sends negative coordinates to the lower cell: x -0.5 with width 1 gives column -1.
    long column = (long) Math.floor(x / cellWidth);
    long row = (long) Math.floor(y / cellHeight);
    // The column fills the high 32 bits and the row's low 32 bits fill the rest; column 1, row -1
    // gives 0x1FFFFFFFF.
    Long key = (column << 32) ^ (row & 0xffffffffL);
    Cell cell = cells.get(key);
    if (cell == null) {
      // The corner handed over is the cell's edge, not the looked-up point.
      cell = createCell(column * cellWidth, row * cellHeight);
      cells.put(key, cell);
    }
    return cell;
  }

  // The cell whose top left corner is at x, y.
  protected Cell createCell(double x, double y) {
    return new Cell();
  }
}
