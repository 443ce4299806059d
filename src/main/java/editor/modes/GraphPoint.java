package editor.modes;

/**
 * A point of the graph, such as where an edge meets its node.
 */
public class GraphPoint {
    /**
     * Final fields, so a moved point needs a new object.
     */
    public final double x;
    public final double y;

    public GraphPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
