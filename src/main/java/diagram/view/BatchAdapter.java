package diagram.view;

import graph.base.Node;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a snapper works from while nodes are dragged: where the drag started, the sizes and node
 * bounds recorded for snapping, the view and the snap distance in screen units. The results
 * chosen last stay in results until the snap state is reset.
 */
public class BatchAdapter {
    protected final SizeTable widthSizes = new SizeTable();
    protected final SizeTable heightSizes = new SizeTable();
    protected final Map<Node, Rectangle2D.Double> nodeBounds = new HashMap<>();
    protected final List<SnapResult> results = new ArrayList<>();
    private final View view = new View();
    private Position startPoint = new Position(0, 0);
    /**
     * Given in screen units; it is divided by the zoom before use.
     */
    private double snapDistance = 5.0;

    public Position getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Position startPoint) {
        this.startPoint = startPoint;
    }

    public double getSnapDistance() {
        return snapDistance;
    }

    public void setSnapDistance(double snapDistance) {
        this.snapDistance = snapDistance;
    }

    public View getView() {
        return view;
    }

    /**
     * Clears only the chosen results; recorded sizes and node bounds stay.
     */
    protected void resetSnapState() {
        results.clear();
    }

    /**
     * Snaps a changing size to the nearest recorded size closer than the snap distance. factor
     * turns the size change back into pointer motion; the result moves the coordinate by it, and
     * weighs 0 when no size is close enough.
     */
    protected SnapResult createSizeCandidate(Node node, double factor, double newSize, SizeTable sizes,
            double coordinate, boolean horizontal) {
        // Turns screen distance into model distance. At zoom 2 the default 5 becomes 2.5.
        double distance = getSnapDistance() / getView().getZoom();
        // The starting weight of 0 means only a size strictly within distance can win; otherwise
        // the coordinate stays.
        SnapResult best = SnapResult.create(0.0, null, horizontal, coordinate);
        for (int i = 0; i < sizes.count(); i++) {
            double gap = sizes.get(i) - newSize;
            // Closer sizes weigh more. A gap equal to the distance weighs 0 and never beats the
            // start.
            double weight = distance - Math.abs(gap);
            if (weight > best.getWeight()) {
                // For example, newSize 98, recorded 100, factor 1 and coordinate 50 move to 52
                // with weight distance minus 2.
                best = SnapResult.create(weight, null, horizontal, coordinate + gap * factor);
            }
        }
        return best;
    }

    /**
     * Takes the heaviest result for x and for y and moves the point by them; an axis without one
     * keeps its coordinate.
     */
    protected Position chooseSnapResult(List list, Position point) {
        SnapResult bestX = null;
        SnapResult bestY = null;
        for (Object o : list) {
            SnapResult result = (SnapResult) o;
            if (result.isHorizontal()) {
                // Only a strictly heavier result replaces the best, so among equal weights the
                // first in the list stays.
                if (bestX == null || result.getWeight() > bestX.getWeight()) {
                    bestX = result;
                }
            } else if (bestY == null || result.getWeight() > bestY.getWeight()) {
                bestY = result;
            }
        }
        // Builds a fresh position; the given point is never changed.
        Position snapped = new Position(point.x, point.y);
        if (bestX != null) {
            // Chosen results pile up here until resetSnapState clears them.
            results.add(bestX);
            snapped.x = bestX.getValue();
        }
        if (bestY != null) {
            results.add(bestY);
            snapped.y = bestY.getValue();
        }
        return snapped;
    }
}
