package app.graph;

// Control-flow flag read by the node search; nothing sets it.
public class GraphSettings {
    /**
     * Static, so one value holds for every search at once.
     */
    public static boolean singleStep;
}
