/*
 * Sets up a router that keeps ready, floating and active flags plus a starting point, and builds
 * one inner node per graph and record. The node copies those values through separate setter calls
 * in the fixed order shown in initNode. After that the node keeps its own copies of the flags; it
 * keeps the same Point2D object as the router.
 */
package layout.bend;

import java.awt.geom.Point2D;
import graph.base.Graph;
import layout.core.Link;
import layout.model.Record;

public class BendRouter
        implements Panel {

    private boolean ready;

    private Node2 node;

    // Creates the node for the given graph and record and hands it the router's current state.
    protected void initNode(Graph graph, Record record) {
        node = new Node2(graph, record, this);
        node.apply(isReady());
        // The node stores the same Point2D reference as initialState, not a copy.
        node.apply(initialState);
        // Sets floatingFlag and clears grid before the link and enabled flag are applied.
        node.rebuild(isFloating());
        node.apply(build());
        node.refreshAll(isActive());
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    // Settings a new node starts from.
    private Point2D initialState;

    private boolean floating;

    /**
     * Starts true, so a node built by initNode is enabled by default.
     */
    private boolean active = true;

    public boolean isFloating() {
        return floating;
    }

    public boolean isActive() {
        return active;
    }

    // Each node gets a link of its own.
    protected Link build() {
        return new Link();
    }

    static final class Node2
            implements Panel {

        final Settings settings;

        final Record record;

        Point2D origin;

        double returnValue;

        double[] offsets;

        double[] weights;

        double[][] matrixA;

        double[][] matrixB;

        Point2D anchor;

        double spanX;

        double spanY;

        Link link;

        Graph graph;

        boolean readyFlag = false;

        boolean floatingFlag = false;

        int[][] grid;

        long stamp;

        private boolean enabled = true;

        private final BendRouter owner;

        int count;

        int index;

        /**
         * Only graph, record, owner and a new Settings are set here; origin and link stay null
         * until the apply calls run.
         */
        Node2(Graph graph, Record record, BendRouter owner) {
            this.graph = graph;
            this.record = record;
            this.owner = owner;
            this.settings = new Settings();
        }

        /**
         * The argument type picks the overload: a boolean sets readyFlag, a Point2D sets origin
         * and a Link sets link.
         */
        void apply(boolean ready) {
            readyFlag = ready;
        }

        void apply(Point2D state) {
            origin = state;
        }

        void apply(Link link) {
            this.link = link;
        }

        // Floating nodes keep no grid; a rebuild drops the old one in either case.
        void rebuild(boolean floating) {
            floatingFlag = floating;
            grid = null;
        }

        void refreshAll(boolean active) {
            enabled = active;
        }
    }
}
