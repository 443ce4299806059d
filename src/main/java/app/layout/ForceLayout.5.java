package app.layout;

public class ForceLayout implements GraphLayout {
    /** x-coordinates per node. */
    protected double[] xPositions;
    /** y-coordinates per node. */
    protected double[] yPositions;
    /** Widths per node. */
    protected double[] widths;
    /** Heights per node. */
    protected double[] heights;

    /**
     * Writes each node's bounds from the four per-node arrays, matching nodes to array slots by
     * list order; the arrays must hold at least as many entries as nodes visited.
     */
    class BoundsAssigner implements LayoutKit.Placement.Steps.Cursor {
        double value;

        public void next() {
            // Read once, so the flag's value at the start holds for the whole pass.
            boolean stopAfterFirst = Bounds.firstOnly;
            int i = 0;
            ItemNode node = nodes.first();
            while (node != null) {
                // Bounds are centred on the node's position.
                Bounds bounds = new Bounds(
                    xPositions[i] - widths[i] / 2.0,
                    yPositions[i] - heights[i] / 2.0,
                    widths[i], heights[i]);
                ((NodeData) node.getData()).bounds = bounds;
                // Index advances with the node so slot i always belongs to the i-th node in the
                // list.
                i++;
                node = node.getNext();
                // With the flag set, only the first node gets its bounds.
                if (stopAfterFirst) {
                    break;
                }
            }
        }
    }

}
