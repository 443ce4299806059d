package pool;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import model.items.ItemSource;

/**
 * Grid-based index that partitions the bounds of an {@link ItemSource} into
 * {@code columns x rows} cells.
 */
public class SpatialGrid implements Indexable {

    private Rectangle2D.Double bounds;

    /** Grid cell data: {@code [row][column]}. */
    private ArrayList[][] grid;

    private double cellWidth;

    private double cellHeight;

    private int columns;

    private int rows;

    private int count;

    private double margin;

    private boolean ready = true;

    /**
     * Rebuilds the grid from the given {@link ItemSource} and inserts every item
     * of it. Returns {@code true} if a source was given.
     */
    private boolean prepare(ItemSource source) {
        // The flag is read once, so the whole rebuild sees one value even if it changes meanwhile.
        boolean shortCircuit = RuntimeFlags.shortCircuit;
        if (source == null) {
            return false;
        }
        this.source = source;
        lookup = new Lookup();
        scratchLookup = new Lookup();
        bounds = new Rectangle2D.Double();
        Rectangle r = source.getBounds();
        bounds.setFrame(r.x,
                r.y, r.width, r.height);
        // Every rebuild starts from the same seed.
        random = new RandomSource(42L);
        // One extra slot keeps at least one cell for an empty source. For example, 99 items in
        // 200x100 bounds give 100 slots, 20 columns and 5 rows, so cells are 10 wide and 20 high.
        int slots = 1
                + source.size();
        columns = Math.max(1,
                (int) Math.ceil(Math.sqrt(slots)
                * bounds.width
                / bounds.height));
        rows = Math.max(1,
                (int) Math.ceil((double) slots
                / columns));
        cellWidth = bounds.width
                / columns;
        cellHeight = bounds.height
                / rows;
        grid = new ArrayList[rows][columns];

        // sized for the expected number of items per cell
        int listSize = 5
                + source.size()
                / (4
                * rows
                * columns);
        int row = rows
                - 1;
        // With shortCircuit off, every cell gets its own empty list before any insert, going from
        // the last row and column down to [0][0].
        rowLoop: while (row >= 0) {
            ArrayList[] gridRow = grid[row];
            int col = columns
                    - 1;
            while (true) {
                if (col >= 0) {
                    gridRow[col] = new ArrayList<>(listSize);
                    col--;
                    if (!shortCircuit) {
                        if (!shortCircuit) {
                            continue;
                        }
                        row--;
                    }
                } else {
                    row--;
                }
                if (shortCircuit) {
                    break;
                }
                continue rowLoop;
            }
            break;
        }

        // All items are inserted before afterRebuild and finishRebuild run, and count is reset
        // only afterwards.
        ItemIterator items = source.iterator();
        while (true) {
            if (items.hasNext()) {
                Item item = items.current();
                ItemShape shape = source.shapeOf(item);
                insert(item.getKey(),
                        shape.getX(),
                        shape.getY(),
                        shape.getWidth(),
                        shape.getHeight(),
                        margin);
                items.advance();
                if (shortCircuit) {
                    break;
                }
                if (!shortCircuit) {
                    continue;
                }
            }
            if (ready) {
                afterRebuild();
            }
            finishRebuild(margin);
            count = 0;
            break;
        }
        return source
                != null;
    }

    private ItemSource source;
    // the cells each key was put in, and a second lookup a search may fill
    private Lookup lookup;
    private Lookup scratchLookup;
    private RandomSource random;

    // Puts the key in every cell that its box, grown by the margin on each side, covers.
    private void insert(Object key, double x, double y, double w, double h, double margin) {
        int firstCol = Math.max(0, (int) Math.floor((x - margin - bounds.x) / cellWidth));
        int firstRow = Math.max(0, (int) Math.floor((y - margin - bounds.y) / cellHeight));
        int lastCol = Math.min(columns - 1, (int) Math.floor((x + w + margin - bounds.x) / cellWidth));
        int lastRow = Math.min(rows - 1, (int) Math.floor((y + h + margin - bounds.y) / cellHeight));
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = firstCol; col <= lastCol; col++) {
                grid[row][col].add(key);
                lookup.add(key, grid[row][col]);
            }
        }
        count++;
    }

    // Shuffles every cell, so that searches do not meet the items in the order they were inserted.
    private void afterRebuild() {
        for (ArrayList[] gridRow : grid) {
            for (ArrayList cell : gridRow) {
                java.util.Collections.shuffle(cell, random);
            }
        }
    }

    // Keeps how many items the rebuild inserted, before prepare resets the count.
    private void finishRebuild(double margin) {
        itemCount = count;
    }

    private int itemCount;
}
