package app.sort;

import core.algo.NodeOrdering;
import core.base.EdgeCursor;
import core.base.GraphNode;
import core.base.NodeIntMap;
import core.util.ComponentHider;

class CacheHolder extends SortBase implements SortStep {

    private ActionStepC stepHolder = null;

    /**
     * Ranks the nodes of every connected component of the support graph. For each node of
     * {@code source} the rank of its counterpart goes into {@code values} and the distance to the
     * lowest rank among its successors into {@code indices}. Nodes without a counterpart get a rank
     * placed after the start-constrained nodes and before the end-constrained ones.
     */
    public void sort(SortGraph source, int[] values, int[] indices) {
        boolean flag = SortFlags.flag;
        // sort depends on the support graph, dummy node and constraints held by stepHolder, so it
        // cannot run before these are set.
        if (stepHolder == null) {
            throw new IllegalStateException("SequenceConstraintSupport has not been initialized.");
        }
        SortGraph graph = stepHolder.graph;
        GraphNode dummyNode = stepHolder.dummyNode;
        // Both arrays are indexed by node index in the support graph, not in source.
        int[] temp = new int[graph.nodeCount()];
        int[] correctIndices = new int[graph.nodeCount()];
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        int tier = Integer.MIN_VALUE;
        NodeIntMap componentMap = graph.createNodeMap();
        int componentCount = ComponentLabeler.labelComponents(graph, componentMap);
        ComponentHider hider = new ComponentHider(graph, componentMap);
        NodeIntMap rankMap = graph.createNodeMap();
        // Every component is hidden first so that NodeOrdering.order sees one component at a time.
        // Ranks restart at 0 in each component, so ranks from different components can be equal.
        hider.hideAll();
        int component = 0;
        NodeCursor cursor;
        // rank the nodes of each component with only that component visible
        while (true) {
            if (component < componentCount) {
                Integer componentId = new Integer(component);
                hider.show(componentId);
                NodeSequence order = NodeOrdering.order(graph);
                int rank = 0;
                cursor = order.cursor();
                if (flag) {
                    break;
                }
                NodeCursor orderCursor = cursor;
                while (true) {
                    if (orderCursor.ok()) {
                        rankMap.setInt(orderCursor.node(), rank++);
                        orderCursor.next();
                        if (flag) {
                            break;
                        }
                        if (!flag) {
                            continue;
                        }
                    }
                    // The component is hidden again before moving on, so the next ordering does
                    // not include its nodes.
                    hider.hide(componentId);
                    component++;
                    break;
                }
                if (!flag) {
                    continue;
                }
            }
            // All components are shown again so that the node cursor and the out-edges below cover
            // the whole support graph.
            hider.showAll();
            cursor = graph.nodes();
            break;
        }
        NodeCursor nodeCursor = cursor;
        int first;
        int second;
        while (true) {
            // copy the ranks and track the highest one
            if (nodeCursor.ok()) {
                int rank = rankMap.getInt(nodeCursor.node());
                temp[nodeCursor.node().index()] = rank;
                first = tier;
                second = rank;
                if (flag) {
                    break;
                }
                // tier ends as the highest rank in any component and stays Integer.MIN_VALUE if
                // the graph has no nodes.
                if (first < second) {
                    tier = rank;
                }
                nodeCursor.next();
                if (!flag) {
                    continue;
                }
            }
            // The ranks are now held in temp, so the map is no longer needed.
            graph.disposeNodeMap(rankMap);
            NodeCursor rankedCursor = graph.nodes();
            ranking: while (true) {
                GraphNode current;
                if (rankedCursor.ok()) {
                    GraphNode node = rankedCursor.node();
                    // A node without successors is measured against one past the highest rank.
                    // With tier 4 and rank 2, its index is 5 - 2 = 3.
                    int nextRank = tier + 1;
                    current = node;
                    if (!flag) {
                        // lowest rank among the successors, or one past the highest rank
                        EdgeCursor edges = current.outEdges();
                        while (edges.ok()) {
                            int targetIndex = edges.edge().target().index();
                            first = nextRank;
                            second = temp[targetIndex];
                            if (flag) {
                                break ranking;
                            }
                            if (first > second) {
                                nextRank = temp[targetIndex];
                            }
                            edges.next();
                            if (flag) {
                                break;
                            }
                        }
                        // This can be zero or negative when a successor has a rank at or below the
                        // node's own rank, since ranks from different components overlap.
                        correctIndices[node.index()] = nextRank - temp[node.index()];
                        NodeConstraint constraint = stepHolder.getConstraint(node);
                        constraintCheck: {
                            // max tracks the highest rank among start-constrained nodes and min
                            // the lowest among end-constrained nodes. A start-constrained node
                            // never updates min.
                            if (constraint.isAtStart()) {
                                if (max >= temp[node.index()]) {
                                    break constraintCheck;
                                }
                                max = temp[node.index()];
                                if (!flag) {
                                    break constraintCheck;
                                }
                            }
                            if (constraint.isAtEnd()
                                    && min
                                    > temp[node.index()]) {
                                min = temp[node.index()];
                            }
                        }
                        rankedCursor.next();
                        if (!flag) {
                            continue;
                        }
                        // Once every node has been visited, the checks below are run against the
                        // dummy node.
                        current = dummyNode;
                    }
                } else {
                    current = dummyNode;
                }
                // If the dummy node has no out-edges, max becomes -1, so the default rank below is
                // 0.
                if (current.outDegree()
                        == 0) {
                    max = -1;
                }
                // If the dummy node has no in-edges, the end bound is set one past the highest
                // rank.
                if (dummyNode.inDegree()
                        == 0) {
                    min = tier + 1;
                }
                first = max;
                second = 1;
                break;
            }
            break;
        }
        // The default rank is one past the last start-constrained rank, and its index is the gap
        // to the first end-constrained rank. With max 3 and min 7, the value is 4 and the index is
        // 3.
        int defaultValue = first + second;
        int defaultIndex = min - defaultValue;
        NodeCursor sourceCursor = source.nodes();
        while (sourceCursor.ok()) {
            GraphNode mapped = stepHolder.getMappedNode(sourceCursor.node());
            // Unmapped and excluded nodes both get -1 and therefore receive the default values.
            int mappedIndex = mapped
                    != null
                    && !stepHolder.isExcluded(sourceCursor.node())
                    ? mapped.index()
                    : -1;
            if (mappedIndex > -1) {
                values[sourceCursor.node()
                        .index()] = temp[mappedIndex];
                indices[sourceCursor.node()
                        .index()] = correctIndices[mappedIndex];
                if (flag) {
                    values[sourceCursor.node()
                            .index()] = defaultValue;
                    indices[sourceCursor.node()
                            .index()] = defaultIndex;
                }
            } else {
                values[sourceCursor.node()
                        .index()] = defaultValue;
                indices[sourceCursor.node()
                        .index()] = defaultIndex;
            }
            sourceCursor.next();
            if (flag) {
                break;
            }
        }
    }
}
