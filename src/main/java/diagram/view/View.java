package diagram.view;

import graph.view.ViewGraph;

/**
 * A view of a graph at a zoom factor; screen distances are model distances times the zoom.
 */
public class View {
    private final ViewGraph graph = new ViewGraph();
    /**
     * At 1.0 screen and model distances match; snap distances are divided by this.
     */
    private double zoom = 1.0;

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public ViewGraph getGraph2D() {
        return graph;
    }
}
