package pool;

public class ConnectionManager implements Positioned {

    /** Runs the layout step on figures that are temporarily enlarged to squares. */
    private final class Slot implements Positioned {

        public void layout(Diagram.Content.Graph graph) {
            boolean singleStep = LayoutFlags.singleStep;
            LayoutStep core = getLayoutStep();
            // Without a layout step the figures are left untouched.
            if (core != null) {
                // original width and height of every figure, two slots per index
                double[] sv = new double[graph.itemCount() * 2];
                ItemCursor it = graph.items();
                while (true) {
                    if (it.isValid()) {
                        // Two slots per figure: index 3 uses slots 6 (width) and 7 (height), so
                        // every index must stay below itemCount.
                        int si = it.current().index() << 1;
                        ItemBounds figure = graph.boundsOf(it.current());
                        sv[si++] = figure.getWidth();
                        sv[si] = figure.getHeight();
                        // square as wide as the diagonal plus a margin, on the same centre
                        double size = Math.sqrt(figure.getWidth() * figure.getWidth()
                                + figure.getHeight() * figure.getHeight())
                                + ConnectionManager.this.ratio * 2.5;
                        double cx = figure.getX() + figure.getWidth() * 0.5;
                        double cy = figure.getY() + figure.getHeight() * 0.5;
                        figure.setSize(size, size);
                        figure.setLocation(cx - size * 0.5, cy - size * 0.5);
                        it.advance();
                        if (singleStep) {
                            break;
                        }
                        if (!singleStep) {
                            continue;
                        }
                    }
                    // Reached only once the cursor is exhausted, so arrange sees every figure
                    // already squared.
                    core.arrange(graph);
                    break;
                }
                // put the original sizes back around the new centres
                ItemCursor restore = graph.items();
                do {
                    if (!restore.isValid()) {
                        return;
                    }
                    int si = restore.current().index() << 1;
                    ItemBounds figure = graph.boundsOf(restore.current());
                    // The centre is read after arranging, so the new placement is kept while the
                    // original size returns.
                    double cx = figure.getX() + figure.getWidth() * 0.5;
                    double cy = figure.getY() + figure.getHeight() * 0.5;
                    figure.setSize(sv[si], sv[si + 1]);
                    figure.setLocation(cx - sv[si] * 0.5, cy - sv[si + 1] * 0.5);
                    restore.advance();
                } while (!singleStep);
                return;
            }
        }
    }
    private double ratio;

}
