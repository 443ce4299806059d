package diagram.view;

/**
 * A view of a graph at a zoom factor; screen distances are model distances times the zoom.
 */
public class View {
    private final Graph2D graph = new Graph2D();
    private double zoom = 1.0;

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public Graph2D getGraph2D() {
        return graph;
    }
}
