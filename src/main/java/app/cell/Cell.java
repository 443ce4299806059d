/*
 * Assigns port points for a node's edges in a layout graph, as offsets from the node center.
 * update handles the target port of the node's first in-edge, then the source ports of its
 * out-edges in order, through two parallel placement methods. Both read the shared state byte:
 * with New they fetch the edge's port constraint through overridable getters and put the port at
 * the middle of the constrained side. Fixed constraints leave the existing port point as it is.
 */
package app.cell;

import graph.base.Edge;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import graph.layout.PortConstraint;

public class Cell implements PortAssigner {

    /**
     * Only New reads port constraints. Every other value, including Old, puts ports at
     * the node center.
     */
    public final static byte New = 1;
    public final static byte Old = 0;

    /**
     * Mutable through setState and read on every placement call, so a change affects the next
     * update on any node.
     */
    private byte state;

    public Cell(byte state) {
        this.state = state;
    }

    /**
     * Starts in state 0, the same value as Old.
     */
    public Cell() {
        this((byte) 0);
    }

    public void update(LayoutGraph graph, Node node) {
        boolean debug = DebugFlags.enabled;
        // Only the first in-edge gets a target port here; later in-edges keep whatever target
        // point they already have.
        if (node.firstInEdge() != null) {
            placeTargetPort(graph, node, node.firstInEdge());
        }
        int i = 0;
        // The index counts from 0 in out-edge order and is passed so that an override of getSourceConstraint
        // can vary by position.
        for (Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge(), i++) {
            placeSourcePort(graph, node, edge, i);
            if (debug) {
                break;
            }
        }
    }

    // Places the target port of the edge at the center of the node side given by its constraint.
    protected void placeTargetPort(LayoutGraph graph, Node node, Edge edge) {
        boolean debug = DebugFlags.enabled;
        EdgeLayout edgeLayout = graph.getEdgeLayout((Object) edge);
        switch (state) {
            case New:
                break;
            default:
                edgeLayout.setTargetPoint(Point.ORIGIN);
                if (debug) {
                    break;
                }
                return;
        }
        PortConstraint config = getTargetConstraint(graph, edge);
        // A fixed constraint skips this whole block, so the target point set earlier, by the
        // layout or by a caller, is kept.
        if (config == null || !config.isFixed()) {
            // A missing constraint is treated like an any-side constraint and puts the port at the
            // node center.
            if (config == null || config.isAnySide()) {
                edgeLayout.setTargetPoint(Point.ORIGIN);
                if (!debug) {
                    return;
                }
            }
            // Offsets are half the node size from the center, with negative y pointing up. For a
            // node 40 wide and 20 high, top gives (0, -10), right (20, 0), bottom (0, 10) and left
            // (-20, 0).
            NodeLayout nodeLayout = graph.getNodeLayout(node);
            if (config.isTop()) {
                edgeLayout.setTargetPoint(new Point(0.0, -nodeLayout.getHeight() * 0.5));
                if (!debug) {
                    return;
                }
            }
            if (config.isRight()) {
                edgeLayout.setTargetPoint(new Point(nodeLayout.getWidth() * 0.5, 0.0));
                if (!debug) {
                    return;
                }
            }
            if (config.isBottom()) {
                edgeLayout.setTargetPoint(new Point(0.0, nodeLayout.getHeight() * 0.5));
                if (!debug) {
                    return;
                }
            }
            // Reached when the constraint names none of top, right or bottom, so left is the
            // fallback side.
            edgeLayout.setTargetPoint(new Point(-nodeLayout.getWidth() * 0.5, 0.0));
        }
    }

    // Places the source port of the edge at the center of the node side given by its constraint.
    protected void placeSourcePort(LayoutGraph graph, Node node, Edge edge, int i) {
        boolean debug = DebugFlags.enabled;
        EdgeLayout edgeLayout = graph.getEdgeLayout((Object) edge);
        switch (state) {
            case New:
                break;
            default:
                edgeLayout.setSourcePoint(Point.ORIGIN);
                if (debug) {
                    break;
                }
                return;
        }
        // The out-edge index from update lets a subclass pick a different constraint per position;
        // sides map to the same offsets as for target ports.
        PortConstraint config = getSourceConstraint(graph, edge, i);
        if (config == null || !config.isFixed()) {
            if (config == null || config.isAnySide()) {
                edgeLayout.setSourcePoint(Point.ORIGIN);
                if (!debug) {
                    return;
                }
            }
            NodeLayout nodeLayout = graph.getNodeLayout(node);
            if (config.isTop()) {
                edgeLayout.setSourcePoint(new Point(0.0, -nodeLayout.getHeight() * 0.5));
                if (!debug) {
                    return;
                }
            }
            if (config.isRight()) {
                edgeLayout.setSourcePoint(new Point(nodeLayout.getWidth() * 0.5, 0.0));
                if (!debug) {
                    return;
                }
            }
            if (config.isBottom()) {
                edgeLayout.setSourcePoint(new Point(0.0, nodeLayout.getHeight() * 0.5));
                if (!debug) {
                    return;
                }
            }
            // Left side, used when no other side matched.
            edgeLayout.setSourcePoint(new Point(-nodeLayout.getWidth() * 0.5, 0.0));
        }
    }

    /**
     * The default ignores the index and returns the constraint stored for the edge in the graph.
     */
    protected PortConstraint getSourceConstraint(LayoutGraph graph, Edge edge, int i) {
        return PortConstraint.getSourceConstraint(graph, edge);
    }

    /**
     * Subclasses can override this to supply target constraints from elsewhere.
     */
    protected PortConstraint getTargetConstraint(LayoutGraph graph, Edge edge) {
        return PortConstraint.getTargetConstraint(graph, edge);
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
