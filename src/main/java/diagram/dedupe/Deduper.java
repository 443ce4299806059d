/*
 * Copies the layout of each source node and edge onto its mapped counterpart in target: node size,
 * location and label positions, then edge end points, bend points and label placements. All nodes
 * are handled before any edge, with refresh after each element's labels.
 */
package diagram.dedupe;

import graph.base.Edge;
import graph.base.Node;
import diagram.model.NodeIterator;

public class Deduper extends DeduperBase {

    public void dedupe()
    {
        // The static flag is copied once here, so every abort check below tests the value it had
        // when dedupe started.
        boolean aborted = DeduperBase.aborted;
        // mirror node bounds and node label positions onto the target
        NodeIterator nodeIter = nodeIterator();
        for ( ;
                nodeIter.hasNextNode() ;
            )
        {
            Node sourceNode = nodeIter.nextNode();
            Object targetNode = nodeMap.get(sourceNode);
            if (aborted) break;
            NodeView oldView = nodeViewOf(sourceNode);
            // A source node without a stored view leaves the target node's bounds unchanged.
            if (oldView != null)
            {
                NodeView view = target.nodeViewFor(targetNode);
                view.setSize(oldView.getWidth(), oldView.getHeight());
                view.setLocation(oldView.getX(), oldView.getY());
            }
            NodeLabel[] oldLabels = nodeLabelsOf(sourceNode);
            copyNodeLabels:
            {
                if (oldLabels != null)
                {
                    // The source array must hold at least as many labels as the target's; three
                    // target labels read source entries 0 to 2.
                    NodeLabel[] newLabels = target.nodeLabelsFor(targetNode);
                    // walks the target's labels and reads the source label at the same index
                    for (int j = 0; j < newLabels.length; j++)
                    {
                        newLabels[j].setPosition(oldLabels[j].getPosition());
                        // Breaking the labelled block also skips the refresh below.
                        if (aborted) break copyNodeLabels;
                    }
                }
                refresh();
            }
            if (aborted) break;
        }
        // copy edge routes and edge label placements onto the target
        EdgeIterator edgeIter = edgeIterator();
        edges:
        for ( ;
                edgeIter.hasNextEdge() ;
            )
        {
            Edge sourceEdge = edgeIter.nextEdge();
            Object targetEdge = edgeMap.get(sourceEdge);
            EdgeView oldEdgeView = edgeViewOf(sourceEdge);
            if (oldEdgeView != null)
            {
                EdgeView edgeView = target.edgeViewFor(targetEdge);
                edgeView.setSourcePoint(oldEdgeView.getSourcePoint());
                edgeView.setTargetPoint(oldEdgeView.getTargetPoint());
                // Differing bend counts, say 2 against 4, force a clear and rebuild; equal counts
                // are overwritten in place.
                if (edgeView.pointCount() != oldEdgeView.pointCount())
                {
                    edgeView.clearPoints();
                    for (int i = 0; i < oldEdgeView.pointCount(); i++)
                    {
                        BendPoint p = oldEdgeView.getPoint(i);
                        edgeView.addPoint(p.x(), p.y());
                        // This skips the edge's labels and refresh and moves to the next edge
                        // rather than ending the pass.
                        if (aborted) continue edges;
                    }
                }
                else
                {
                    for (int i = 0; i < oldEdgeView.pointCount(); i++)
                    {
                        BendPoint p = oldEdgeView.getPoint(i);
                        edgeView.setPoint(i, p.x(), p.y());
                        if (aborted) continue edges;
                    }
                }
            }
            EdgeLabel[] oldLabels = edgeLabelsOf(sourceEdge);
            copyEdgeLabels:
            {
                if (oldLabels != null)
                {
                    EdgeLabel[] newLabels = target.edgeLabelsFor(targetEdge);
                    for (int i = 0; i < newLabels.length; i++)
                    {
                        newLabels[i].setPlacement(oldLabels[i].getPlacement());
                        if (aborted) break copyEdgeLabels;
                    }
                }
                refresh();
            }
            // Only this check ends the edge pass.
            if (aborted) break;
        }
    }
}
