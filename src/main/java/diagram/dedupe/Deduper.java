package diagram.dedupe;

import graph.base.Edge;
import graph.base.Node;
import diagram.model.NodeIterator;

/**
 * Copies the layout of each source node and edge onto the target graph, using nodeMap and edgeMap
 * to find each element's target counterpart.
 */
public class Deduper extends DeduperBase {

    public void dedupe()
    {
        // Read once from the static DeduperBase.aborted, so a change to that flag during the run
        // is not seen by the loops below.
        boolean didSomething = DeduperBase.aborted;
        // mirror node bounds and node label positions onto the target
        NodeIterator tcur = nodeIterator();
        for ( ;
                tcur.hasNextNode() ;
            )
        {
            Node idCur = tcur.nextNode();
            Object newId = nodeMap.get(idCur);
            if (didSomething) break;
            NodeView oldView = nodeViewOf(idCur);
            if (oldView != null)
            {
                NodeView view = target.nodeViewFor(newId);
                view.setSize(oldView.getWidth(), oldView.getHeight());
                view.setLocation(oldView.getX(), oldView.getY());
            }
            NodeLabel[] oldNames = nodeLabelsOf(idCur);
            copyNodeLabels:
            {
                if (oldNames != null)
                {
                    NodeLabel[] newNames = target.nodeLabelsFor(newId);
                    // walks the target's labels and reads the source label at the same index
                    for (int j = 0; j < newNames.length; j++)
                    {
                        newNames[j].setPosition(oldNames[j].getPosition());
                        if (didSomething) break copyNodeLabels;
                    }
                }
                // Runs even when the node has no labels, so every node copied triggers a refresh.
                refresh();
            }
            if (didSomething) break;
        }
        // copy edge routes and edge label placements onto the target
        EdgeIterator itr = edgeIterator();
        edges:
        for ( ;
                itr.hasNextEdge() ;
            )
        {
            Edge oid = itr.nextEdge();
            Object pt = edgeMap.get(oid);
            EdgeView oldvv = edgeViewOf(oid);
            if (oldvv != null)
            {
                EdgeView vv = target.edgeViewFor(pt);
                vv.setSourcePoint(oldvv.getSourcePoint());
                vv.setTargetPoint(oldvv.getTargetPoint());
                // When the bend counts differ, the target's points are rebuilt from scratch; when
                // they match, they are overwritten in place.
                if (vv.pointCount() != oldvv.pointCount())
                {
                    vv.clearPoints();
                    for (int i = 0; i < oldvv.pointCount(); i++)
                    {
                        BendPoint p = oldvv.getPoint(i);
                        vv.addPoint(p.x(), p.y());
                        // Skips the rest of this edge, including its labels and refresh, and moves
                        // straight on to the next edge.
                        if (didSomething) continue edges;
                    }
                }
                else
                {
                    for (int i = 0; i < oldvv.pointCount(); i++)
                    {
                        BendPoint p = oldvv.getPoint(i);
                        vv.setPoint(i, p.x(), p.y());
                        if (didSomething) continue edges;
                    }
                }
            }
            EdgeLabel[] text = edgeLabelsOf(oid);
            copyEdgeLabels:
            {
                if (text != null)
                {
                    EdgeLabel[] pt2 = target.edgeLabelsFor(pt);
                    // The target's label count drives the loop, so the source edge needs at least
                    // that many labels.
                    for (int i = 0; i < pt2.length; i++)
                    {
                        pt2[i].setPlacement(text[i].getPlacement());
                        if (didSomething) break copyEdgeLabels;
                    }
                }
                refresh();
            }
            if (didSomething) break;
        }
    }
}
