package app.sort;

import graph.base.Node;
import graph.layout.LayoutGraph;

/**
 * Gives the minimum distance between two neighbours of a layer.
 */
public interface DistanceCalculator {
    double getMinDistance(LayoutGraph graph, Layer layer, LayoutData layoutData, Node left, Node right);

    void initialize(LayoutGraph graph, Layers layers, LayoutData layoutData);

    void dispose(LayoutGraph graph, Layers layers, LayoutData layoutData);
}
