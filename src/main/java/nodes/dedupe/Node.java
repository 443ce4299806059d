package nodes.dedupe;

/**
 * A node of a list, compared by size.
 */
class Node {
    private final int size;

    Node(int size) {
        this.size = size;
    }

    int size() {
        return size;
    }
}
