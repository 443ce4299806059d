package app.sort;

import java.util.Comparator;

import layout.grid.Cell;
import layout.grid.CellGroup;
import layout.model.CellView;
import layout.style.Placement;

final class FloatArrayComparators {
    
    private final int[] sortOrder;
    private final Comparator primaryComparator;
    private final Comparator secondaryComparator;
    
    public final static byte ASCENDING = 1;    
    
    public final static byte NONE = -2; 

	public final static byte KEY_ONE = 1;
	public final static byte KEY_TWO = 2;
    
    static final class KeyComparator implements Comparator {
        private final float[] keys;
        public KeyComparator(final SortSpec spec, final PlacementTable placements, final CellRegistry registry) {
            final boolean bypass = ControlFlags.bypass;
            // There is one slot per key, indexed by cell index, so every cell index must be below
            // keyCount. Slots for cells that are never visited stay 0.
            this.keys = new float[spec.keyCount()];
            
            int i = 0;
            while (i < spec.entryCount()) {
                final SortEntry sortEntry = spec.getEntry(i);
                int rank = 0;
                // The rank restarts at 0 for each sort entry, so cells in the same position under
                // different entries share rank values.
                GroupNode node = sortEntry.getGroups().firstNode();
                groups:
                while (true) {
                    if (node != null) {
                        Object current = node.getValue();
                        cells:
                        while (true) {
                            CellGroup group = (CellGroup) current;
                            if (bypass) {
                                break groups;
                            }
                            Cell cell = group.firstCell();
                            while (cell != null) {
                                CellView view = registry.find(cell).getView();
                                Placement placement = placements.placementOf(cell);
                                current = view;
                                if (bypass) {
                                    continue cells;
                                }
                                // Each cell's key is its group rank plus a fractional offset taken from its placement
                                float f;
                                computed: {
                                    // A missing view or an absolute placement ignores the anchor
                                    // and uses the scaled position alone.
                                    if (current == null || placement.isAbsolute()) {
                                        f = (float) (placement.position / 10000.0);
                                        if (!bypass) {
                                            break computed;
                                        }
                                    }
                                    anchored: {
                                        switch (placement.getAnchor()) {
                                            // Anchor 4 starts near +0.3 and moves down as the
                                            // offset grows. A larger offset gives a smaller key.
                                            case 4:
                                                f = 0.3F - (float) (placement.offset / 10000.0);
                                                if (bypass) {
                                                    break;
                                                }
                                                break computed;
                                            case 8:
                                                break;
                                            default:
                                                break anchored;
                                        }
                                        // Anchor 8 starts near -0.3 and moves up as the offset
                                        // grows.
                                        f = -0.3F + (float) (placement.offset / 10000.0);
                                        if (!bypass) {
                                            break computed;
                                        }
                                    }
                                    // Any other anchor falls back to the scaled position, the same
                                    // as the absolute case.
                                    f = (float) (placement.position / 10000.0);
                                }
                                // The key for a cell is its group's rank plus the fraction. For
                                // example, rank 2 with anchor 4 and offset 500 gives 2 + 0.3 -
                                // 0.05 = 2.25. A fraction of 1 or more, such as a position of
                                // 10000, reaches into the next group's range.
                                keys[cell.getIndex()] = rank + f;
                                cell = cell.getNextCell();
                                if (bypass) {
                                    break;
                                }
                            }
                            node = node.getNext();
                            // The rank advances once per group, not once per cell, so all cells in
                            // a group share the same integer part.
                            rank++;
                            if (bypass) {
                                break;
                            }
                            continue groups;
                        }
                    }
                    i++;
                    break;
                }
                if (bypass) {
                    return;
                }
            }
        }
    }    
}
