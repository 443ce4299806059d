package app.layout;

/**
 * Adds the force on a vertex to the given vector and returns it.
 */
interface ForceModel {
    /**
     * DirectForceModel adds onto what force already holds and never zeroes it.
     */
    Vector3 add(Vertex vertex, LayoutState state, MutableVector3 force);
}
