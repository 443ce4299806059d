package app.core.model;

import app.core.collection.LinkedNodeList;
import app.core.geom.LabelBox;
import graph.geom.Rect;
import graph.layout.NodeLayout;

/**
 * Places a node's label: at the place a parameter names, or at any of its candidates.
 */
public interface PlacementModel {
    Object createDefaultParameter();

    LabelBox getLabelPlacement(Rect bounds, NodeLayout node, Object parameter);

    // the label candidates, LabelCandidate objects
    LinkedNodeList getCandidates(Label label, NodeLayout node);
}
