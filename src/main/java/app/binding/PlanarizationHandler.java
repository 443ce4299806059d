package app.binding;

import app.graph.PlanarGraph;

/**
 * Makes a planar graph of a segment graph.
 */
public interface PlanarizationHandler {
    /**
     * Takes the segment graph to make planar.
     */
    void process(Segment graph);

    PlanarGraph getPlanarization();
}
