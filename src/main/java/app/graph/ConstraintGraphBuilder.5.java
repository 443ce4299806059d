package app.graph;

import app.Geometry;
import core.graph.Edge;
import core.graph.NodeCursor;
import core.util.Log;

public class ConstraintGraphBuilder {

    private int index;

    /**
     * Builds one chain per run of nodes linked along the axis picked by type (0 or 1); any other
     * type is logged and nothing is built.
     */
    private void build(int type, LayoutContext context) {
        boolean halted = Chain.halted;
        Graph graph = context.getGraph();
        Geometry.Side followSide;
        Geometry.Side headSide;
        int order;
        resolved: {
            unknown: {
                switch (type) {
                    // Type 0 uses axis 0 and order 0. If Chain.halted is set it falls through to
                    // the axis-1 setup and then to the error path.
                    case 0:
                        followSide = Geometry.Side.AXIS0_FORWARD;
                        headSide = Geometry.Side.AXIS0_BACKWARD;
                        order = 0;
                        if (halted) {
                            break;
                        }
                        break resolved;
                    case 1:
                        break;
                    default:
                        break unknown;
                }
                // Reached for type 1, or for type 0 while halted; when halted it ends at the
                // unknown-type error.
                followSide = Geometry.Side.AXIS1_FORWARD;
                headSide = Geometry.Side.AXIS1_BACKWARD;
                order = 1;
                if (!halted) {
                    break resolved;
                }
            }
            Log.error((Object) new StringBuffer()
                    .append("Constraint Graph Constructor: Unknown type:").append(type).toString());
            return;
        }
        // All lookup state is replaced, so a second build discards the chains of the first.
        constraintGraph = new Graph();
        chainByGraphNode = constraintGraph.newNodeMap();
        chainByNode = graph.newNodeMap();
        chains = new ChainList();
        index = 0;
        NodeCursor cursor = graph.nodes();
        while (true) {
            if (cursor.hasNext()) {
                // The cursor only advances inside the labelled block, so a halt during chain
                // collection leaves it on the current node.
                Node node = cursor.node();
                // A node without an edge on the head side starts a new chain.
                Edge edge = firstEdge(node, headSide, context);
                if (halted) {
                    break;
                }
                chainDone: {
                    // Nodes with a head-side edge are skipped here; they join the chain of
                    // whatever node starts their run.
                    if (edge == null) {
                        Node chainNode = constraintGraph.addNode();
                        Chain chain = new Chain(chainNode, index, (short) order);
                        chains.add(chain);
                        index++;
                        chainByGraphNode.put(chainNode, chain);
                        chainByNode.put(node, chain);
                        chain.add(node);
                        // Collect the rest of the chain along the follow side.
                        Edge next = firstEdge(node, followSide, context);
                        do {
                            if (next == null) {
                                break;
                            }
                            Node member = next.target();
                            chain.add(member);
                            chainByNode.put(member, chain);
                            // Leading and trailing sizes keep the maximum over the collected
                            // members. The start node is not measured.
                            chain.setLeading(Math.max(context.leadingSize(member), chain.getLeading()));
                            chain.setTrailing(Math.max(context.trailingSize(member), chain.getTrailing()));
                            next = nextEdge(next, followSide, context);
                            if (halted) {
                                break chainDone;
                            }
                        } while (!halted);
                    }
                    cursor.next();
                }
                if (!halted) {
                    continue;
                }
            }
            // Sized by the number of chains created, since each chain's index runs from 0 to index
            // - 1.
            chainsByIndex = new Chain[index];
            break;
        }
        for (Chain chain : (Iterable<Chain>) chains) {
            chainsByIndex[chain.getIndex()] = chain;
            if (halted) {
                return;
            }
            if (halted) {
                break;
            }
        }
        firstEdgeMap = constraintGraph.createEdgeMap();
        secondEdgeMap = constraintGraph.createEdgeMap();
    }
}
