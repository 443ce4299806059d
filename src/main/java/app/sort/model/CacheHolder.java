/*
 * Merges sets of named ordering constraints into one directed graph and checks that the merged
 * constraints can still be met. CacheHolder is an abstract Sorter and Sequencer that keeps a
 * boolean and an ActionStepC. An ActionStepC's graph gives each node a Slot (a name and a kind)
 * and each edge a boolean flag. buildFrom copies another instance's named nodes and edges into
 * this graph and folds every unnamed endpoint onto one shared node. It then adds edges that put
 * kind-1 nodes before the rest and kind-2 nodes after them, and runs a topological sort that
 * throws if a cycle appears.
 */
package app.sort.model;

import graph.algo.GraphSorting;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class CacheHolder implements Sorter, Sequencer {
    private final boolean graph;
    private ActionStepC order;

    CacheHolder(boolean graph) {
        this.graph = graph;
    }

    /**
     * Accumulates across calls: each buildFrom adds to the same graph, name map and flags, so
     * later merges see everything added by earlier ones.
     */
    private static final class ActionStepC {
        private static final byte STATE_VISITING = 1;
        private static final byte STATE_DONE = 2;
        /**
         * One node per name; buildFrom uses it both to skip names already present and to resolve
         * edge endpoints by name.
         */
        private final Map nodesByName;
        private final boolean visited;
        private int[] counts;
        private final Graph graph = new Graph();
        /**
         * Nodes copied by buildFrom share the source's Slot object instead of getting a new one.
         */
        private final NodeMap nodeSlots = graph.createNodeMap();
        /**
         * True for ordering edges added because of a node's kind; edges copied from a source keep
         * that source edge's flag.
         */
        private final EdgeMap edgeFlags = graph.createEdgeMap();
        // Takes the ends of constraints that have no name.
        private final Node unnamedNode;

        ActionStepC(boolean visited) {
            this.nodesByName = new HashMap();
            this.visited = visited;
            this.counts = new int[0];
            // Its slot has a null name, so it never enters nodesByName and buildFrom never copies
            // a source's unnamed node as a named one.
            this.unnamedNode = graph.createNode();
            nodeSlots.set(unnamedNode, new Slot(null, 0));
        }

        Slot slotOf(Node node) {
            return (Slot) nodeSlots.get(node);
        }

        // The node registered for the name, or null.
        Node nodeNamed(String name) {
            return (Node) nodesByName.get(name);
        }

        boolean edgeFlag(Edge edge) {
            return edgeFlags.getBool(edge);
        }

        /**
         * Adds the named nodes and the constraints of the given source to this graph and
         * checks that the resulting constraints are acyclic.
         */
        ActionStepC buildFrom(ActionStepC source) {
            // The branches on flag end loops early; with it false, every loop below runs to its
            // end.
            boolean flag = Constants.init;
            // Only nodes created in this call are collected, so kind ordering is added just for
            // them.
            List headNodes = new ArrayList();
            List tailNodes = new ArrayList();
            Graph sourceGraph = source.graph;
            NodeCursor sourceNodes = sourceGraph.nodes();
            while (sourceNodes.ok()) {
                Slot slot = source.slotOf(sourceNodes.node());
                copy: {
                    // A name already in this graph is not copied again, so merging the same source
                    // twice adds no nodes; null-named source nodes are skipped, and their edges go
                    // through unnamedNode below.
                    if (slot.name != null && nodeNamed(slot.name) == null) {
                        Node node = this.graph.createNode();
                        nodesByName.put(slot.name, node);
                        nodeSlots.set(node, slot);
                        if (slot.kind == 1) {
                            headNodes.add(node);
                            if (!flag) {
                                break copy;
                            }
                        }
                        if (slot.kind == 2) {
                            tailNodes.add(node);
                        }
                    }
                }
                sourceNodes.next();
                if (flag) {
                    break;
                }
            }
            // Two phases share index and size: first every head is linked, then index is reset and
            // size becomes the tail count.
            int index = 0;
            int size = headNodes.size();
            outer: while (true) {
                int lhs = index;
                int rhs = size;
                Node node = null;
                NodeCursor cursor = null;
                int scanPending;
                heads: while (true) {
                    if (lhs < rhs) {
                        node = (Node) headNodes.get(index);
                        // The scan covers every node now in the graph, including unnamedNode and
                        // nodes from earlier merges.
                        cursor = this.graph.nodes();
                        if (flag) {
                            scanPending = 1;
                            break;
                        }
                        NodeCursor nodes = cursor;
                        while (nodes.ok()) {
                            Node other = nodes.node();
                            lhs = slotOf(other).kind;
                            rhs = 1;
                            if (flag) {
                                continue heads;
                            }
                            // every node not of kind 1 comes after this one
                            if (lhs != rhs && node.getEdgeTo(other) == null) {
                                // The getEdgeTo check keeps at most one edge per ordered pair. For
                                // example, heads A and H and a kind-0 node B give A->B and H->B,
                                // but no edge between A and H.
                                edgeFlags.set(this.graph.createEdge(node, other), true);
                            }
                            nodes.next();
                            if (flag) {
                                break;
                            }
                        }
                        index++;
                        if (!flag) {
                            continue outer;
                        }
                    }
                    // All heads are done; scanPending 0 means the next tail has not yet been
                    // picked.
                    index = 0;
                    size = tailNodes.size();
                    scanPending = 0;
                    break;
                }
                Graph targetGraph;
                tails: while (true) {
                    scan: {
                        int left;
                        int right;
                        // 1 means cursor is partway through the nodes for the current tail; 0
                        // means the next tail index is tested against size.
                        if (scanPending != 0) {
                            NodeCursor nodes = cursor;
                            while (true) {
                                if (nodes.ok()) {
                                    Node other = nodes.node();
                                    left = slotOf(other).kind;
                                    right = 2;
                                    if (flag) {
                                        break;
                                    }
                                    // every node not of kind 2 comes before this one
                                    if (left != right && other.getEdgeTo(node) == null) {
                                        // A head already has an edge to each tail from the first
                                        // phase, so the check skips it instead of adding a
                                        // parallel edge.
                                        edgeFlags.set(this.graph.createEdge(other, node), true);
                                    }
                                    nodes.next();
                                    if (!flag) {
                                        continue;
                                    }
                                }
                                index++;
                                if (flag) {
                                    break scan;
                                }
                                scanPending = 0;
                                continue tails;
                            }
                        } else {
                            left = index;
                            right = size;
                        }
                        if (left < right) {
                            node = (Node) tailNodes.get(index);
                            targetGraph = this.graph;
                            if (!flag) {
                                cursor = targetGraph.nodes();
                                scanPending = 1;
                                continue;
                            }
                            break;
                        }
                    }
                    targetGraph = this.graph;
                    break;
                }
                // Each source edge is replayed by endpoint name, with an unnamed endpoint replaced
                // by unnamedNode; an edge with both ends unnamed is dropped, so no self-loop forms
                // on unnamedNode.
                EdgeCursor edgeCursor = sourceGraph.edges();
                while (true) {
                    if (edgeCursor.ok()) {
                        Edge edge = edgeCursor.edge();
                        Slot sourceSlot = source.slotOf(edge.source());
                        Slot targetSlot = source.slotOf(edge.target());
                        if (flag) {
                            break;
                        }
                        link: {
                            // This lookup finds a node, because the first loop registered every
                            // named source node or found it already present.
                            if (sourceSlot.name != null) {
                                Node sourceNode = nodeNamed(sourceSlot.name);
                                if (targetSlot.name != null) {
                                    Node targetNode = nodeNamed(targetSlot.name);
                                    // An existing edge keeps its own flag; the source flag is used
                                    // only when the edge is new.
                                    if (sourceNode.getEdgeTo(targetNode) == null) {
                                        edgeFlags.set(this.graph.createEdge(sourceNode, targetNode),
                                                source.edgeFlag(edge));
                                    }
                                    break link;
                                }
                                // There is at most one edge from a named node to unnamedNode,
                                // however many unnamed targets it had in the source.
                                if (sourceNode.getEdgeTo(unnamedNode) != null) {
                                    break link;
                                }
                                edgeFlags.set(this.graph.createEdge(sourceNode, unnamedNode),
                                        source.edgeFlag(edge));
                                if (!flag) {
                                    break link;
                                }
                            }
                            // Reached only when the source end is unnamed, which gives an edge
                            // from unnamedNode to the named target.
                            if (targetSlot.name != null) {
                                Node targetNode = nodeNamed(targetSlot.name);
                                if (unnamedNode.getEdgeTo(targetNode) == null) {
                                    edgeFlags.set(this.graph.createEdge(unnamedNode, targetNode),
                                            source.edgeFlag(edge));
                                }
                            }
                        }
                        edgeCursor.next();
                        if (!flag) {
                            continue;
                        }
                    }
                    // Sized to at least the node count before the sort; it only grows, so repeated
                    // merges reuse one array.
                    if (counts.length < this.graph.nodeCount()) {
                        counts = new int[this.graph.nodeCount()];
                    }
                    break;
                }
                // A false result means a cycle. Example: head A and kind-0 node B give A->B, and a
                // source edge B->A closes A->B->A, so the merge throws; the nodes and edges added
                // so far stay in the graph.
                if (!GraphSorting.topologicalSort(this.graph, counts)) {
                    throw new IllegalArgumentException("Cyclic sequence constraints!");
                }
                return this;
            }
        }
    }
}
