package program.core;

/**
 * A vertex, by its index.
 */
class Vertex {
    private final int index;

    /**
     * The index is fixed once the vertex is made.
     */
    Vertex(int index) {
        this.index = index;
    }

    int getIndex() {
        return index;
    }
}
