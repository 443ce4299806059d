package app.pool;

/**
 * The settings of an edge router.
 */
class RouterSettings {
}
