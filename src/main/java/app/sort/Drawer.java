package app.sort;

import graph.base.DataProvider;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Places the nodes of a layered drawing, layer by layer, with the distances it is given.
 */
public interface Drawer {
    /**
     * Gets the graph and all its layers at once; the provider supplies the distances.
     */
    void layout(LayoutGraph graph, NodeList[] layers, DataProvider provider);

    void setNodeMap(NodeMap map);

    void layoutNode(double distance);

    void layoutEdge(double distance);

    void layoutLabel(double distance);

    void adjust(double distance);
}
