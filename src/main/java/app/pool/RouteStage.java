package app.pool;

import graph.base.GraphEdge;

/**
 * Routes one edge at a time.
 */
interface RouteStage {
    /**
     * Each call handles a single edge, so callers loop over the edges.
     */
    void route(GraphEdge edge);
}
