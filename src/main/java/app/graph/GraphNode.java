package app.graph;

/**
 * A node of the constraint graph built from a program, standing for one of its values.
 */
public class GraphNode {
    // Control-flow flag read by the program build; nothing sets it.
    public static boolean FLAG;

    private final Object value;

    public GraphNode(Object value) {
        this.value = value;
    }

    public String toString() {
        // String.valueOf gives "null" for a null value instead of throwing.
        return String.valueOf(value);
    }
}
