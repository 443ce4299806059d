package app.sort;

import core.algo.GraphSort;
import core.graph.Edge;
import core.graph.EdgeCursor;
import core.graph.Node3;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

class CacheHolder extends SortBase implements SortRule {
    private GraphData cache;

    /**
     * Chains the items of each group with temporary constraint edges and ranks the graph.
     * Returns true if some constraint edges had to be dropped to break cycles.
     */
    private boolean insertConstraintEdges(Iterator groups, int[] positions) {
        boolean progress = Flags.active;
        SequenceGraph graph = cache.graph;
        boolean cyclic = false;
        Set constraintEdges = new HashSet<>();
        List addedEdges = new LinkedList<>();
        outer:
        while (groups.hasNext()) { // each group
            Object element = groups.next();
            retry:
            while (true) {
                LinkedNodeList group = (LinkedNodeList) element;
                // Groups with fewer than two items give no ordering to enforce, so they add no
                // edges.
                if (group.size() < 2) {
                    continue outer;
                }
                Iterator ii;
                // When positions are given, a group is chained in ascending position order;
                // otherwise its own iteration order decides.
                if (positions != null) {
                    Node3[] arr = new Node3[group.size()];
                    group.toArray(arr);
                    Arrays.sort(arr, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            // Positions are looked up by node index, so the array must cover every
                            // index that appears in a group.
                            int idx1 = positions[((Node3) o1).index()];
                            int idx2 = positions[((Node3) o2).index()];
                            return idx1 - idx2;
                        }
                    });
                    ii = new ArrayIterator(arr);
                    if (progress) {
                        ii = group.iterator();
                    }
                } else {
                    ii = group.iterator();
                }
                // Holds the items already handled in this group; each new item is linked from all
                // of them, so the order is fully constrained rather than just chained.
                ActionStepC order = new ActionStepC();
                order.add(ii.next());
                items:
                while (ii.hasNext()) {
                    Node3 item = (Node3) ii.next();
                    element = order.cursor();
                    if (progress) {
                        continue retry;
                    }
                    Object cursor = element;
                    while (true) {
                        // link every earlier item of the group to this one
                        if (((ItemCursor) cursor).ok()) {
                            Node3 previous = ((ItemCursor) cursor).current();
                            // Edges are built between cache nodes, not the group items; a missing
                            // cache node is created on demand.
                            Node3 source = cache.lookup(previous);
                            element = source;
                            if (progress) {
                                break;
                            }
                            if (element == null) {
                                source = cache.createNode(previous);
                            }
                            Node3 target = cache.lookup(item);
                            if (target == null) {
                                target = cache.createNode(item);
                            }
                            // Every constraint edge is recorded in both collections: the set for
                            // cost lookup, the list so the edges can be removed afterwards.
                            Edge edge = graph.createEdge(source, target);
                            constraintEdges.add(edge);
                            addedEdges.add(edge);
                            ((ItemCursor) cursor).next();
                            if (!progress) {
                                continue;
                            }
                        }
                        order.add(item);
                        if (progress) {
                            break retry;
                        }
                        continue items;
                    }
                    continue retry;
                }
                continue outer;
            }
            break;
        }
        int[] targetIndex = cache.ranks;
        // The cached rank array is reused when it is large enough and replaced only when the graph
        // has grown.
        if (targetIndex.length < graph.nodeCount()) {
            targetIndex = new int[graph.nodeCount()];
        }
        resolve: {
            // A failed sort means the added constraints closed a cycle, so some of them must be
            // dropped.
            if (!GraphSort.sortTopologically(graph, targetIndex)) {
                cyclic = true;
                EdgeMap cycleEdges = graph.createEdgeMap();
                EdgeMap costs = graph.createEdgeMap();
                // constraint edges are cheap to drop, all other edges are expensive
                int i = 2 * constraintEdges.size();
                EdgeCursor edges = graph.edges();
                while (edges.ok()) {
                    if (constraintEdges.contains(edges.edge())) {
                        costs.setDouble(edges.edge(), 1.0);
                        if (progress) {
                            costs.setDouble((Object) edges.edge(), (double) i);
                        }
                    } else {
                        costs.setDouble((Object) edges.edge(), (double) i);
                    }
                    edges.next();
                    if (progress) {
                        break;
                    }
                }
                CycleBreaker.markCycleEdges(graph, cycleEdges, costs);
                Iterator ii = addedEdges.iterator();
                while (ii.hasNext()) {
                    Edge edge = (Edge) ii.next();
                    // Only added constraint edges are removed; marked edges that belong to the
                    // graph itself stay.
                    if (!cycleEdges.getBool(edge)) {
                        continue;
                    }
                    graph.removeEdge(edge);
                    ii.remove();
                    if (progress) {
                        break resolve;
                    }
                    if (progress) {
                        break;
                    }
                }
                // If the graph is still cyclic, its own edges form the cycle, and no ranking is
                // possible.
                if (!GraphSort.sortTopologically(graph, targetIndex)) {
                    throw new IllegalArgumentException("Cyclic sequence constraints!");
                }
            }
            // Ranks are stored only after a successful sort.
            cache.ranks = targetIndex;
        }
        // the constraint edges are only needed for ranking
        for (Edge edge : (List<Edge>) addedEdges) {
            graph.removeEdge(edge);
            if (progress) {
                break;
            }
        }
        return cyclic;
    }
}
