package graph.view;

/**
 * The realizer of an edge: a view made on its own, until a graph takes it for one of its edges.
 */
public class EdgeRealizer extends EdgeView {
    /**
     * Returns a realizer with the same end points and bends; labels are not copied.
     */
    public EdgeRealizer createCopy() {
        EdgeRealizer copy = new EdgeRealizer();
        // End points are copied as stored; the copy has no graph, so they count as absolute even
        // when this realizer holds them relative to node centres.
        copy.setSourcePoint(getSourcePoint());
        copy.setTargetPoint(getTargetPoint());
        for (int i = 0; i < pointCount(); i++) {
            copy.addPoint(getPoint(i).getX(), getPoint(i).getY());
        }
        return copy;
    }
}
