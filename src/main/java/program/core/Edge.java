/*
 * Holds a pair of vertices fixed at construction and read back unchanged by the getters.
 */
package program.core;

/**
 * An edge between two vertices.
 */
class Edge {
    private final Vertex first;
    private final Vertex second;

    Edge(Vertex first, Vertex second) {
        this.first = first;
        this.second = second;
    }

    Vertex getFirst() {
        return first;
    }

    Vertex getSecond() {
        return second;
    }
}
