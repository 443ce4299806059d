package layout;

import core.base.LayoutData;
import graph.base.Graph;
import graph.base.NodeList;

/**
 * Lays out a graph within a box; each list holds the root nodes of one component.
 */
public interface Tally {
    void setWidth(double width);

    void setHeight(double height);

    void setX(double x);

    void setY(double y);

    void setLayoutHint(Object hint);

    /**
     * Each array entry is one component; the box comes from the four setters.
     */
    void layout(Graph graph, NodeList[] components, LayoutData data);
}
