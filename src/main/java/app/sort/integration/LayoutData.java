package app.sort.integration;

import graph.base.Node;

// What positionLayers reads about layers and nodes besides their boxes.
interface LayoutData {
    double minHeight(Layer layer);

    /**
     * vertical picks the axis that the fixed test applies to.
     */
    boolean isFixed(Node node, boolean vertical);

    // 0 puts the node at the top of its layer, 1 at the bottom.
    double alignment(Node node, int layerIndex);
}
