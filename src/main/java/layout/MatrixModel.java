package layout;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeMap;
import graph.base.ElementMap;
import graph.base.Node;
import graph.base.NodeMap;

/**
 * Models of the columns that edge groups take over the layers of a graph.
 */
public class MatrixModel {

    /**
     * A graph with its node layers and edge groups; each group gets a column, a chain of nodes
     * one per layer (its cell), in a second graph whose edges carry weights and stand for edges
     * of the first.
     */
    public static class BaseMatrix {
        protected WorkGraph graph;
        protected DataProvider layerMap;
        protected EdgeGroups edgeGroups;
        protected ElementMap groupOffsets;
        protected NodeMap nodeLabels;
        protected DataProvider lowWeightEdges;
        protected DataProvider highWeightEdges;
        protected final EdgeMap edgeWeights = new ElementMap();
        protected final EdgeMap edgeLinks = new ElementMap();
        /**
         * Keyed by group, so a group has at most one cell; setting it again replaces the old cell.
         */
        private final Map<EdgeGroup, Vector> cells = new HashMap<>();

        protected EdgeList createCursor() {
            return new EdgeList();
        }

        /**
         * Drops the cells.
         */
        public void dispose() {
            // Only the cells are dropped; the weights and links of column edges stay in their
            // maps.
            cells.clear();
        }

        /**
         * Returns the number of layers up to the highest one an edge of the graph reaches.
         */
        protected int countLayers(DataProvider layers) {
            int count = 0;
            // Only edges the work graph has not hidden are walked, so a layer reached only by
            // hidden edges or isolated nodes is not counted; no edges gives zero.
            for (ListCursor cursor = graph.edges(); cursor.hasNext(); cursor.advance()) {
                Edge edge = cursor.currentEdge();
                // The +1 turns the highest layer index into a count: a top layer of 3 gives 4
                // layers.
                count = Math.max(count, Math.max(layers.getInt(edge.source()), layers.getInt(edge.target())) + 1);
            }
            return count;
        }

        protected int layerOf(Node node) {
            return layerMap.getInt(node);
        }

        protected void setWeight(Edge edge, double weight) {
            edgeWeights.setDouble(edge, weight);
        }

        /**
         * Records the edge of the graph that the column edge stands for.
         */
        protected void linkEdge(Edge cross, Edge original) {
            edgeLinks.set(cross, original);
        }

        protected void setCell(EdgeGroup group, Vector cell) {
            cells.put(group, cell);
        }

        protected Vector getCell(EdgeGroup group) {
            return cells.get(group);
        }

        /**
         * Returns the cell of the edge's group, null when the group has none.
         */
        protected Vector cellOf(Edge edge) {
            // Edges of one group share one cell, since the lookup goes through the group.
            return getCell(edgeGroups.groupOf(edge));
        }
    }
}
