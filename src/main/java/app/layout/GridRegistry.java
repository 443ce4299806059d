/*
 * Builds a spatial grid over the bounding box of the vertices' x and y positions, split into 10 by
 * 10 cells, then adds each vertex's id and position to the cell that holds it.
 */
package app.layout;

import java.util.List;

import spatial.Grid;

/**
 * Lays a grid of cells over the vertices of a graph, where they stand now.
 */
final class GridRegistry {
    private static final int CELLS = 10;
    private static final double THRESHOLD = 50.0;

    private GridRegistry() {
    }

    static Grid getGrid(Graph graph) {
        List<Vertex> vertices = graph.getVertices();
        // Bounds start at opposite extremes, so the first vertex sets all four.
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        for (Vertex vertex : vertices) {
            minX = Math.min(minX, vertex.getPosition().getX());
            minY = Math.min(minY, vertex.getPosition().getY());
            maxX = Math.max(maxX, vertex.getPosition().getX());
            maxY = Math.max(maxY, vertex.getPosition().getY());
        }
        // With no vertices the loop leaves min above max; zeroing them gives a zero-size grid at
        // the origin instead.
        if (vertices.isEmpty()) {
            minX = minY = maxX = maxY = 0.0;
        }
        Grid grid = new Grid(minX, minY, maxX - minX, maxY - minY, CELLS, CELLS, THRESHOLD);
        for (Vertex vertex : vertices) {
            Vector3 p = vertex.getPosition();
            grid.getCell(p.getX(), p.getY()).add(vertex.getId(), p.getX(), p.getY(), p.getZ());
        }
        return grid;
    }
}
