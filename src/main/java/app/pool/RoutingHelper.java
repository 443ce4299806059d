package app.pool;

/**
 * Helps an edge router.
 */
class RoutingHelper {
}
