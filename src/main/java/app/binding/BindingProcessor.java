/*
 * Finds a cheapest path between two nodes by Dijkstra's method with integer edge costs. init
 * borrows per-node storage from a BatchAdapter for distances, predecessor edges and the queue's
 * own entries, and must run before start. dispose returns that storage and clears the guard so
 * init may run again. start settles nodes in cost order through a min-priority queue until the
 * target leaves it, then rebuilds the edge list from the stored predecessor edges.
 */
package app.binding;

import app.chain.DefaultNodeQueue;
import app.chain.NodeQueue;
import app.graph.base.BatchAdapter;
import app.graph.base.NodeValueMap;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.EdgeMap;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;

public class BindingProcessor
{
    /**
     * Guards the order of calls: init sets it, dispose clears it, and start requires it.
     */
    private boolean initialized = false;
    private BatchAdapter adapter;
    private NodeQueue heap;
    /**
     * Best known cost from the source for each node, where Integer.MAX_VALUE marks a node not yet
     * reached.
     */
    private NodeMap distanceHandle;
    /**
     * For each reached node, the edge that last lowered its distance, which is read back when the
     * path is rebuilt.
     */
    private NodeValueMap prevEdgeHandle;
    /**
     * Handed to the queue in init, which keeps its per-node entries there.
     */
    private NodeMap entryHandle;


    /**
     * Takes three node handles from adapter and creates the queue; calling it twice without dispose
     * throws.
     */
    public void init(BatchAdapter adapter)
    {
        if (initialized)
        {
            throw new RuntimeException("IntDSP.init(): already initialized !");
        }
        this.adapter = adapter;
        entryHandle = this.adapter.createMapHandle();
        heap = new DefaultNodeQueue(this.adapter, entryHandle);
        distanceHandle = this.adapter.createMapHandle();
        prevEdgeHandle = this.adapter.createValueHandle();
        initialized = true;
    }


    /**
     * Frees the queue first, then the three handles taken in init, and throws if init has not run.
     */
    public void dispose()
    {
        if (!initialized)
        {
            throw new RuntimeException("IntDSP.dispose(): not initialized !");
        }

        heap.dispose();

        adapter.disposeHandle(entryHandle);
        adapter.disposeHandle(distanceHandle);
        adapter.disposeHandle(prevEdgeHandle);

        initialized = false;
    }


    /**
     * Returns the edges from source to target in order, an empty list when both are the same node,
     * or null when the target cannot be reached.
     */
    public EdgeList start(Node source, Node target, EdgeMap cost)
    {
        int exitLoops = Flags.mode;
        if (!initialized)
        {
            throw new RuntimeException("IntDSP.start(): not initialized !");
        }

        adapter.startWalk();
        NodeCursor nodes = adapter.getWalk();
        // every node starts out unreachable
        while (true)
        {
            if (nodes.ok())
            {
                Node node = nodes.node();
                distanceHandle.setInt(node, Integer.MAX_VALUE);
                nodes.next();
                if (exitLoops != 0)
                {
                    break;
                }
                if (exitLoops == 0)
                {
                    continue;
                }
            }
            // The source is the only node at distance 0 and the only queue entry at the start.
            distanceHandle.setInt(source, 0);
            heap.clear();
            break;
        }
        heap.add(source, 0);

        int candidateDist;
        int knownDist;
        relax:
        while (true)
        {
            if (!heap.isEmpty())
            {
                // Taking out the nearest node fixes its distance, which holds while no edge cost
                // is negative.
                Node curVertex = heap.removeMin();
                int minDist = distanceHandle.getInt(curVertex);
                if (minDist == Integer.MAX_VALUE)
                {
                    return null;
                }
                // Once the target leaves the queue its distance is final, so relaxing stops and
                // control falls through to the reachability check.
                if (curVertex != target)
                {
                    // relax every outgoing edge of the nearest node
                    Edge edgeHandle = curVertex.firstOutEdge();
                    do
                    {
                        if (edgeHandle == null)
                        {
                            // When no out-edges are left, the loop goes back for the next nearest
                            // node.
                            continue relax;
                        }
                        Node nextVertex = edgeHandle.opposite(curVertex);
                        int calculatedMinDist = minDist + cost.getInt(edgeHandle);
                        candidateDist = calculatedMinDist;
                        knownDist = distanceHandle.getInt(nextVertex);
                        if (exitLoops != 0 || exitLoops != 0)
                        {
                            break relax;
                        }
                        // Example: with A->B cost 4, A->C cost 1 and C->B cost 2, A gives B 4 and
                        // C 1. From C, B's candidate 1+2=3 beats 4, so B drops to 3 and its edge
                        // becomes C->B.
                        if (candidateDist < knownDist)
                        {
                            // A node already queued has its key lowered with put. A node not in
                            // the queue is added.
                            if (heap.contains(nextVertex))
                            {
                                heap.put(nextVertex, calculatedMinDist);
                                if (exitLoops != 0)
                                {
                                    heap.add(nextVertex, calculatedMinDist);
                                }
                            }
                            else
                            {
                                heap.add(nextVertex, calculatedMinDist);
                            }

                            distanceHandle.setInt(nextVertex, calculatedMinDist);
                            // remember the edge through which the node was reached
                            prevEdgeHandle.set(nextVertex, edgeHandle);
                        }
                        edgeHandle = edgeHandle.nextOutEdge();
                    }
                    while (exitLoops == 0);
                }
            }
            // Reached when the queue is empty or the target was taken out. A target still at
            // MAX_VALUE means there is no path.
            candidateDist = distanceHandle.getInt(target);
            knownDist = Integer.MAX_VALUE;
            break;
        }
        if (candidateDist == knownDist)
        {
            return null;
        }

        // walk the remembered edges back from the target to the source
        EdgeList path = new EdgeList();
        // a path from a node to itself has no edges
        if (target == source)
        {
            return path;
        }
        // The target's edge goes in first and each earlier edge is put in front, so the list runs
        // from source to target.
        Node curVertex = target;
        Edge prevEdge = (Edge) prevEdgeHandle.get(curVertex);
        path.add(prevEdge);
        EdgeList result;
        // Continuing the example, B's edge C->B leads to C, and C's edge A->C leads to A, which
        // ends the walk with [A->C, C->B].
        while (prevEdge.opposite(curVertex) != source)
        {
            curVertex = prevEdge.opposite(curVertex);
            prevEdge = (Edge) prevEdgeHandle.get(curVertex);
            result = path;
            if (exitLoops != 0)
            {
                return result;
            }
            result.addFirst(prevEdge);
            if (exitLoops != 0)
            {
                break;
            }
        }
        result = path;
        return result;
    }
}
