package app.binding;

import app.graph.PlanarGraph;

/**
 * This class transforms a given (sub-)Segment-Graph into a planar graph.
 *
 */
public class Planarization implements PlanarizationHandler {
    PlanarizationHandler handler = null;

    private int stage = 0;

    private Planarizer planarizer;

    public Planarization(PlanarizationHandler handler) {
        // A handler is required because process may pass any graph on to it.
        if (handler == null) {
            throw new IllegalArgumentException(
                "You must specify a handler for " +
                "non-planar graphs!"
            );
        }

        this.handler = handler;

        this.planarizer = new Planarizer();
    }

    public void process(Segment graph) {
        // A planar graph sets stage 1, but processing stops only when NOTHING_TODO is 0. Otherwise
        // the handler still runs and stage becomes 2.
        if (this.planarizer.isPlanar(graph)) {
            this.stage = 1;

            if (PlanarizationSettings.NOTHING_TODO == 0) {
                return;
            }
        }

        // Graphs that are not planar are passed on to the handler.
        this.handler.process(graph);

        // Stage 2 makes getPlanarization return the handler's result, even for a graph the
        // planarizer found planar.
        this.stage = 2;
    }

    /**
     * Returns the planar graph built from the processed graph.
     *
     * @return A planar graph.
     */
    public PlanarGraph getPlanarization() {
        // Stage 0 means process has not run yet, so there is no result to return.
        if (this.stage == 0) {
            throw new RuntimeException(
                "Invalid Execution Order: call 'createPlanarization' first!"
            );
        }

        if (this.stage == 1) {
            return this.planarizer.getPlanarization();
        }

        return this.handler.getPlanarization();
    }
}
