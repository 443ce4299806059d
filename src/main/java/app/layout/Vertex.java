/*
 * Bundles one layout vertex's owning graph, id, position vector, size and charge, all set once in
 * the constructor and read back through getters with no checks or copies.
 */
package app.layout;

import app.layout2.NodeId;

/**
 * A vertex of a force layout: a charged ball of some size.
 */
class Vertex {
    private final Graph graph;
    private final NodeId id;
    private final Vector3 position;
    private final double size;
    private final double charge;
    private boolean hidden;

    Vertex(Graph graph, NodeId id, Vector3 position, double size, double charge) {
        this.graph = graph;
        this.id = id;
        this.position = position;
        this.size = size;
        this.charge = charge;
    }

    Graph getGraph() {
        return graph;
    }

    NodeId getId() {
        return id;
    }

    /**
     * Returns the same vector object passed to the constructor, not a copy.
     */
    Vector3 getPosition() {
        return position;
    }

    double getSize() {
        return size;
    }

    double getCharge() {
        return charge;
    }

    boolean isHidden() {
        return hidden;
    }
}
