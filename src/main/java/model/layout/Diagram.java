package model.layout;

import app.pool.DiagramNode;
import app.pool.Link;
import graph.geom.Point;

/**
 * A graph of nodes with boxes and the links between them.
 */
public interface Diagram {
    DiagramNode createNode();

    double getWidth(DiagramNode node);

    double getHeight(DiagramNode node);

    void setSize(DiagramNode node, double width, double height);

    Point getCenter(DiagramNode node);

    void setCenter(DiagramNode node, Point center);

    Link createEdge(DiagramNode source, DiagramNode target);

    void removeEdge(Link link);

    void removeNode(DiagramNode node);
}
