package app.pool;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public class ConnectionManager implements Separable {

  /**
   * The width and height of a cell.
   */
  private double cellWidth, cellHeight;
  /**
   * The number of rows and columns in the grid.
   */
  private int columns, rows;
  /**
   * A collection of cells.
   */
  private ArrayList[][] grid;
  /**
   * The simulation boundaries.
   */
  private Rectangle2D.Double bounds;

  /**
   * The simulation Blocks.
   */
  private ArrayList blocks;

  private void separateBlocks() {

    for (int i = 0; i < blocks.size(); i++) {
      Block block1 = (Block) blocks.get(i);

      // Starting at i + 1 checks each pair once.
      for (int j = i + 1; j < blocks.size(); j++) {
        Block block2 = (Block) blocks.get(j);

        // Substitute in centre to centre distance:
        double cs = Force.compute(block1.x, block1.y, block2.x, block2.y);

        // Required spacing: both masses plus a fixed margin.
        double fg = block1.mass + block2.mass + 3.0;

        if (cs < fg) {
          // Shrink both radii in proportion to how close the blocks are.
          double r1 = cs / fg;
          // The ratio is below 1 here, so each radius limit is a fraction of that block's mass.
          // For masses 2 and 2, fg is 7; at distance 3.5 both limits become 1.0.
          double br1 = block1.mass * r1;
          double br = block2.mass * r1;

          // Math.min keeps the radius from ever growing, so the tightest pair wins.
          block1.radius = Math.min(block1.radius, br1);
          block2.radius = Math.min(block2.radius, br);
        }
      }
    }
  }

  private void addBlock(int id, double x, double y, double width, double height, double extra) {

    // Half the diagonal plus extra, e.g. 6 by 8 gives 5 + extra.
    double radius = Math.sqrt(width * width + height * height) * 0.5 + extra;

    Block block = new Block(id, x + width / 2.0, y + height / 2.0, radius, 2.0);
    blocks.add(block);
    registerBlock(block);

  }

  private void registerBlock(Block block) {
    // Clamping puts blocks that reach past the bounds into the border cells.
    int left = Math.max(0, (int) ((block.x - block.radius - bounds.x) / cellWidth));
    int top = Math.max(0, (int) ((block.y - block.radius - bounds.y) / cellHeight));
    int right = Math.min(columns - 1, (int) ((block.x + block.radius - bounds.x) / cellWidth));
    int bottom = Math.min(rows - 1, (int) ((block.y + block.radius - bounds.y) / cellHeight));
    for (int y = top; y <= bottom; y++) {
      ArrayList[] row = grid[y];
      for (int x = left; x <= right; x++) {
        ArrayList cell = row[x];
        cell.add(block);
      }
    }
  }
}
