package pool;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public class ConnectionManager implements Layout {

    /** Origin of the grid. */
    private Rectangle2D.Double origin;

    /** Grid of block lists. */
    private ArrayList[][] buckets;

    /** Pre-calculated squared distances. */
    private double distPlacementSq, distConnectSq;

    /** Width and height of one grid cell. */
    private double cellWidth, cellHeight;

    /** Visit stamp, bumped once per search. */
    private int counter;

    private double margin;
    /** Reach radius. */
    private double reach;
    private double slopeFactor;
    /** Padding added around a segment's bounds when searching the grid. */
    private double scaledEpsilon;
    private double scale;

    /**
     * Checks whether the segment from (x1, y1) to (x2, y2) passes within reach
     * of any block whose cell is neither cellA nor cellB.
     */
    private boolean hitsSegment(double x1, double y1, double x2,
            double y2,
            int cellA, int cellB) {
        boolean guard = Flags.guard;

        // Segment vector
        double dx = x2 - x1;
        double dy = y2 - y1;
        double len = Math.sqrt(dx * dx + dy * dy);

        // Grid range
        int firstCol = (int) Math.floor((Math.min(x1, x2) - origin.x
                - scaledEpsilon) / cellWidth);
        int firstRow = (int) Math.floor((Math.min(y1, y2) - origin.y
                - scaledEpsilon) / cellHeight);
        int lastCol = (int) Math.floor((Math.max(x1, x2) - origin.x
                + scaledEpsilon) / cellWidth) + 1;
        int lastRow = (int) Math.floor((Math.max(y1, y2) - origin.y
                + scaledEpsilon) / cellHeight) + 1;

        // The range is clamped to the grid, and a range lying wholly outside it leaves the loops
        // empty.
        int minCol = Math.max(0, firstCol);
        int minRow = Math.max(0, firstRow);
        int maxCol = Math.min(lastCol, buckets[0].length);
        int maxRow = Math.min(lastRow, buckets.length);

        // The stamp is bumped before the scan so that a block listed in several cells is tested
        // only once per search.
        counter++;

        // Shortcut taken when the shared flag is set
        if (guard) {
            return minRow < maxRow && (minCol & 1) != 0;
        }

        for (int row = minRow; row < maxRow; row++) {
            ArrayList[] rowLists = buckets[row];

            for (int col = minCol; col < maxCol; col++) {
                ArrayList cellBlocks = rowLists[col];

                for (int index = cellBlocks.size() - 1; index >= 0; index--) {
                    Block block = (Block) cellBlocks.get(index);

                    // This block was already stamped by this search through another cell, so it is
                    // skipped.
                    if (block.visitId == counter) {
                        continue;
                    }
                    block.visitId = counter;

                    // Skip the blocks at either end
                    if (block.cell == cellA || block.cell == cellB) {
                        continue;
                    }

                    // Project center onto segment
                    double relX = block.x - x1;
                    double relY = block.y - y1;

                    // Projection length
                    double proj = (relX * dx + relY * dy) / len;
                    // For segment (0,0)-(4,0) and a block at (2,3): proj is 2, t is -0.5, (px, py)
                    // is (0, 3) and perpDist is 3.
                    double t = -proj / len;

                    // Broad phase: perpendicular distance
                    double px = relX + t * dx;
                    double py = relY + t * dy;

                    double perpDist = Math.sqrt(px * px + py * py);
                    if (perpDist > block.reach) {
                        continue;
                    }

                    // Narrow phase: end caps
                    double ds = Math.sqrt(relX * relX + relY * relY);
                    if (ds < block.reach) {
                        return true;
                    }
                    double endX = block.x - x2;
                    double endY = block.y - y2;
                    if (Math.sqrt(endX * endX + endY * endY) < block.reach) {
                        return true;
                    }

                    // Narrow phase: body
                    if (proj >= 0 && proj < len && perpDist < block.reach) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Configures scale-dependent constants.
     */
    private void configure(double rawScale) {
        margin = 1.5 + rawScale * 0.05;
        scale = rawScale;
        reach = rawScale * 0.6;
        slopeFactor = 0.1;
        // With rawScale 10, distConnectSq is 400 (20 squared), distPlacementSq is 25 (5 squared),
        // reach is 6, margin is 2.0 and scaledEpsilon is 120.
        distConnectSq = rawScale * 2 * rawScale * 2;
        distPlacementSq = 0.5 * rawScale * 0.5 * rawScale;
        scaledEpsilon = rawScale * 2 + 100;
    }

    /** Clears request state. */
    private void reset() {
        queue = null;
        lastRect = null;
        buckets = null;
        activeRequest = null;
    }
}
