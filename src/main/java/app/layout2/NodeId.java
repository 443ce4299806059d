package app.layout2;

/**
 * Names a vertex by number; two ids are equal when their numbers are.
 */
public class NodeId {
    private final int value;

    public NodeId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof NodeId && ((NodeId) o).value == value;
    }

    public int hashCode() {
        // The hash is the number itself, so equal ids hash alike.
        return value;
    }

    public String toString() {
        // For example, the id 7 prints as #7.
        return "#" + value;
    }
}
