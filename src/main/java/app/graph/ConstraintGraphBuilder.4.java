package app.graph;

public class ConstraintGraphBuilder
{
    private int graphId;
    private boolean useMatrix = false;

    // Requires a minimum distance of gap plus both nodes' extents between the two nodes.
    // Returns the edge that was created or updated, or null if the existing constraint was kept.
    public model.Graph.Edge setMinDistance(Node node, Node node1, int gap)
    {
        // Both nodes must belong to this builder's graph; any other call throws.
        if (node.getGraphId() == graphId && node1.getGraphId() == graphId)
        {
            Vertex vertex = node.getVertex();
            Vertex vertex1 = node1.getVertex();
            // For example, gap 4 with end extent 3 and start extent 2 gives a minimum distance of
            // 9.
            int minDistance = gap + (node.getEndExtent() + node1.getStartExtent());
            if (!useMatrix)
            {
                model.Graph.Edge edge = vertex.getEdgeTo(vertex1);
                if (edge == null)
                {
                    edge = graph.addEdge(vertex, vertex1);
                    weights.setDouble(edge, minDistance);
                    tagEdge(edge, 0);
                    // When rechecking is on, a new edge falls through to the raise check, which
                    // leaves its just-set weight unchanged.
                    if (!Node.recheckNewEdges)
                    {
                        return edge;
                    }
                }
                // Only ever raise an existing minimum distance
                if (weights.getDouble(edge) < minDistance)
                {
                    weights.setDouble(edge, minDistance);
                }
                return edge;
            }
            // No edge yet between the two nodes
            if (minDistances.get(node.getIndex(), node1.getIndex()) == Integer.MAX_VALUE)
            {
                minDistances.set(node.getIndex(), node1.getIndex(), minDistance);
                model.Graph.Edge edge = graph.addEdge(vertex, vertex1);
                tagEdge(edge, 0);
                return edge;
            }
            if (minDistances.get(node.getIndex(), node1.getIndex()) < minDistance)
            {
                minDistances.set(node.getIndex(), node1.getIndex(), minDistance);
            }
            // In matrix mode an existing pair returns null even when its distance was raised.
            return null;
        }
        throw new RuntimeException("Invalid call to set min-dist !");
    }
}
